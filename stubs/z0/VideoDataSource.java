// Stand-in for AlphaPlayer's data source (DataSource, a fork with other setter names), imported by the code
// under its obfuscated name z0.VideoDataSource: a directory, the colour (rgb) and alpha file names with their
// scale types, and isValid() = a directory and a colour file are set.
package z0;

public class VideoDataSource {
    private String directory = "";
    private String rgbFileName = "";
    private int rgbScaleType;
    private String alphaFileName = "";
    private int alphaScaleType;

    public VideoDataSource setDirectory(String directory) {
        this.directory = directory.endsWith("/") ? directory : directory + "/";
        return this;
    }

    public VideoDataSource setRgbFileName(String fileName, int scaleType) {
        rgbFileName = fileName;
        rgbScaleType = scaleType;
        return this;
    }

    public VideoDataSource setAlphaFileName(String fileName, int scaleType) {
        alphaFileName = fileName;
        alphaScaleType = scaleType;
        return this;
    }

    public String getPath() {
        return directory + rgbFileName;
    }

    public boolean isValid() {
        return !directory.isEmpty() && !rgbFileName.isEmpty();
    }
}
