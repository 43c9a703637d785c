// Stand-in for CameraX's PreviewView (androidx.camera:camera-view is not served here; see README
// "Stand-ins"): a frame whose surface provider turns every preview surface request down, as there
// is no camera to show on the JVM. The barcode screen binds its preview and analysis to it.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = request -> request.willNotProvideSurface();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
