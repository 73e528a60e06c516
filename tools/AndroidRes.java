// Build step (generate-sources) that stands in for the Android Gradle plugin's resource work:
//  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes),
//     turning SmartRefreshLayout's support-library references into their androidx names;
//  2. copies each AAR's res/ to target/android/res/<aar>, rewritten for Debian's aapt 1;
//  3. runs aapt over src/main/res and the libraries' res, writing R.java for the app and every library
//     package and the packaged resources for Robolectric;
//  4. writes com/android/tools/test_config.properties for Robolectric.
// Usage: java tools/AndroidRes.java <project dir> <R package> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Loads the AARs' classes into the build output, prepares their res for Debian's aapt 1 and runs
 * aapt once for the app's R and packaged resources; every method is static and runs inside one
 * main call.
 */
public class AndroidRes {
    /**
     * main sets both paths before anything else runs, and every output it writes lives under
     * target.
     */
    static Path project, target;

    // Attributes newer than Debian's framework-res (API 29) that library res declare; ids from android-all 35.
    static final String[][] NEWER_ATTRS = {{"lStar", "0x01010647"}};

    // The served SmartRefreshLayout is built against the support library.
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        String rPackage = args[1];
        String frameworkRes = args[2];
        target = project.resolve("target");
        Path android = target.resolve("android");
        // Both output trees are deleted first, so res or R files from AARs that are no longer
        // present do not reach this run's aapt input.
        deleteTree(android);
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(android);
        Files.createDirectories(target.resolve("generated-sources/r"));

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Test AARs still have their classes unpacked into test-classes, but only main-scope res
        // are added to resDirs.
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting by name fixes the unpack order: when two AARs hold the same class path,
                // the later name overwrites the earlier, and the -S folders reach aapt in the same
                // order on every run.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // For example, "foo-1.0.aar" becomes "foo-1.0", and its res land in
                // target/android/res/foo-1.0/res.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path resOut = android.resolve("res").resolve(name);
                String pkg = unpackAar(aar, classes, resOut);
                // A library adds a res folder only when it is main scope, has res and its manifest
                // named a package; that package is what aapt needs to write a second R under
                // --extra-packages.
                if (scope.equals("main") && Files.isDirectory(resOut.resolve("res")) && pkg != null) {
                    resDirs.add(resOut.resolve("res").toString());
                    // The R package is skipped because --custom-package already writes that R, and
                    // repeats are dropped because several AARs can share a package.
                    if (!pkg.equals(rPackage) && !packages.contains(pkg)) packages.add(pkg);
                }
            }
        }

        // The app's own package gets an R as well (the host's bindings import it).
        Matcher appPackage = Pattern.compile("package=\"([^\"]+)\"")
            .matcher(Files.readString(project.resolve("src/main/AndroidManifest.xml")));
        // If the manifest has no package attribute, or it equals the R package, nothing is added.
        if (appPackage.find() && !appPackage.group(1).equals(rPackage)) packages.add(appPackage.group(1));

        // The supplement apk has to exist before this command, because the command passes it as a
        // second -I include.
        Path extra = frameworkSupplement(android, frameworkRes);

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--custom-package", rPackage,
            "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", frameworkRes, "-I", extra.toString(),
            "-J", target.resolve("generated-sources/r").toString(),
            "-F", android.resolve("resources.ap_").toString()));
        // Packages are joined with colons, as in "a.b:c.d", and aapt writes an R.java for each one
        // with the same ids.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The app's res goes before every library folder in the -S list.
        Path appRes = project.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        run(cmd);

        // Robolectric reads this file from the test classpath; the assets entry falls back to
        // target/android/assets when the project has none.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
            "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_merged_assets=" + (Files.isDirectory(assets) ? assets : android.resolve("assets")) + "\n"
            + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + rPackage + "\n");
    }

    /** Unzips the AAR's classes into {@code classes} and its rewritten res into {@code resOut}; returns its package. */
    static String unpackAar(Path aar, Path classes, Path resOut) throws IOException {
        // pkg stays null when the AAR has no manifest or no package attribute, and main then
        // leaves its res out of aapt.
        String pkg = null;
        // Only AARs whose file name starts with this group prefix have their class files remapped.
        boolean jetify = aar.getFileName().toString().startsWith("io.github.scwang90");
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (pm.find()) pkg = pm.group(1);
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The nested jar is read as a stream straight out of the outer zip.
                    unzipClasses(zip.getInputStream(e), classes, jetify);
                } else if (n.startsWith("res/")) {
                    String folder = n.substring(4, n.indexOf('/', 4));
                    // Skipped files are never written, so aapt never sees their resources.
                    if (tooNew(folder)) continue;
                    Path out = resOut.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML is rewritten; images and other binary res are copied byte for byte.
                    if (n.endsWith(".xml")) data = rewrite(folder, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(out, data);
                }
            }
        }
        return pkg;
    }

    static void unzipClasses(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // Since && binds tighter than ||, this skips directories and all META-INF entries
            // except .kotlin_module files.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // On a ZipInputStream, readAllBytes reads only the current entry.
            byte[] data = z.readAllBytes();
            // All jars share one classes tree, so a file with the same name in a later jar
            // overwrites the earlier one.
            if (jetify && e.getName().endsWith(".class")) data = remapClass(data);
            Files.write(out, data);
        }
    }

    /** Rewrites the UTF-8 constants of a class file, where class names and descriptors live. */
    static byte[] remapClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number and the minor and major versions are copied unchanged; pool entries are
        // then numbered from 1 to count-1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            // Each entry's tag fixes its size, and an unknown tag throws because the entries after
            // it could no longer be located.
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a UTF-8 constant; readUTF and writeUTF use the class file's two-byte
                // length prefix, so a longer replacement simply gets a new length.
                case 1: {
                    String s = in.readUTF();
                    // JETIFY's order matters: the ViewPager row runs before the general v4/view
                    // row, otherwise "android/support/v4/view/ViewPager" would become
                    // androidx/core/view/ViewPager.
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                }
                // Four-byte bodies: integer, float, the three member references, name-and-type,
                // and the two dynamic constants.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // Long and double take two pool slots, hence the extra i++; without it the loop
                // would try to read one entry past the pool.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                // Two-byte bodies: class, string, method type, module and package.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A method handle has a one-byte kind followed by a two-byte reference.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to pool indexes, which are unchanged, so it is copied
        // as is.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** Folders qualified for API 30 and up use attributes aapt 1 and framework-res 29 do not know. */
    static boolean tooNew(String folder) {
        // Only the first -vN counts: "values-v30" and "layout-v31" are dropped, while "values-v21"
        // and "drawable" are kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    /** Library res are written for aapt2; these are the forms aapt 1 rejects. */
    static String rewrite(String folder, String xml) {
        if (folder.startsWith("values")) {
            // This and the next line turn both <id name="x"/> and <id name="x"></id> into <item
            // type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // This and the next line strip format from declarations of android: attributes,
            // whichever order the two attributes come in.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // For example, <dimen name="w">50%</dimen> becomes a fraction item with the value 50%.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Macros are collected first, then their definitions are removed and each reference is
            // replaced: with <macro name="m">12dp</macro>, "@macro/m" becomes "12dp". Only macros
            // defined in the same file are resolved.
            Map<String, String> macros = new HashMap<>();
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
            while (m.find()) macros.put(m.group(1), m.group(2));
            if (!macros.isEmpty()) {
                xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey(), e.getValue());
            }
        } else {
            // Outside values, each @id/ reference becomes @+id/, so aapt creates ids that a
            // library only refers to.
            xml = xml.replace("=\"@id/", "=\"@+id/");
        }
        return xml;
    }

    /** A one-attribute-a-line "android" package that gives newer framework attributes their real ids. */
    static Path frameworkSupplement(Path android, String frameworkRes) throws Exception {
        Path dir = android.resolve("framework-extra");
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder attrs = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        for (String[] a : NEWER_ATTRS) {
            // Each attribute is declared as a float and pinned in public.xml to its id from
            // NEWER_ATTRS, so references to it get that id rather than a newly assigned one.
            attrs.append("  <attr name=\"").append(a[0]).append("\" format=\"float\"/>\n");
            pub.append("  <public type=\"attr\" name=\"").append(a[0]).append("\" id=\"").append(a[1]).append("\"/>\n");
        }
        Files.writeString(values.resolve("attrs.xml"), attrs + "</resources>\n");
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        // Because the package is named "android", the main run's references to android:lStar are
        // resolved from this apk.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = android.resolve("framework-extra.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-I", frameworkRes, "-F", apk.toString()));
        return apk;
    }

    /**
     * Output is read to the end before waitFor, so a full pipe cannot stall aapt. Error lines are
     * printed, but only a nonzero exit code throws.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
            .filter(l -> !l.contains("entry count inconsistent") && !l.isBlank()).collect(Collectors.toList());
        int rc = p.waitFor();
        if (rc != 0 || lines.stream().anyMatch(l -> l.contains("ERROR") || l.contains("error:"))) {
            lines.forEach(System.err::println);
            if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + ")");
        }
    }

    /**
     * Reverse order puts children before their parents, so each directory is already empty when it
     * is deleted; a missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
