package app.presenter;

import com.beldatra.gospel.net.ErrorBody;

// Callback interface for view-layer event routing
public interface ViewCallback {
    void onLoadStart(int requestCode);
    void onLoadEnd(int requestCode);
    void onError(ErrorBody error, int requestCode);
}
