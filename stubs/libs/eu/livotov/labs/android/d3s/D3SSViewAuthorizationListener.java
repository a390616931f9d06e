// Stand-in for 3DSView (livotov): what a D3SView reports while the bank's 3-D Secure page runs.
package eu.livotov.labs.android.d3s;

public interface D3SSViewAuthorizationListener {
    void onAuthorizationStarted(D3SView view);

    void onAuthorizationCompleted(String md, String paRes);

    void onAuthorizationWebPageLoadingProgressChanged(int progress);

    void onAuthorizationWebPageLoadingError(int errorCode, String description, String failingUrl);
}
