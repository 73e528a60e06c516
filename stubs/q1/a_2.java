// Stand-in for YYEVA's animation listener (IEvaAnimListener), imported by the code under its obfuscated
// name q1.a_2.
package q1;

public interface a_2 {
    void onVideoStart();

    void onVideoRender(int frameIndex, n1.a_2 config);

    void onVideoRestart();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);

    void onVideoComplete(boolean complete);
}
