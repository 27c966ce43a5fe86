/*
 * One ZXing reader decodes each camera preview frame, or a picked picture, until one yields text.
 * Both paths meet in onResult, where the handled flag lets only the first outcome through; later
 * frames, a second picture and the back-press cancel are dropped once it is set. The camera opens
 * when the preview surface is created. It is released on the first result, when the surface is
 * destroyed or on destroy, whichever comes first; releaseCamera allows repeat calls.
 */
package com.belrivel.forum.activity.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityCaptureBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import app.chat.notify.UrlRouter;
import app.qrcode.QrCodeUtils;
import app.scanner.ViewfinderBridge;
import app.setting.base.AppSettings;
import lib.app.main.event.CaptureEvent;

/**
 * The QR scanner: decodes the camera preview (or a picked picture) with ZXing. With extra type 0
 * the result is opened (a group invite on the share host joins the group, anything else goes to
 * UrlRouter); with type 1 it goes back to the web page that asked (tag, functionName) as a
 * CaptureEvent, and leaving without a result sends the cancel content.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** The content a CaptureEvent carries when the scan was left without a result. */
    public static final String CANCEL_CONTENT = "quadalio##1024";
    /**
     * The request code that marks the picker's answer in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private ActivityCaptureBinding binding;
    private Camera camera;
    private MultiFormatReader reader;
    private boolean torchOn;
    /**
     * Set once a result or the cancel content has gone out and never cleared, so one visit gives
     * at most one outcome.
     */
    private boolean handled;
    /**
     * 1 sends the result back as an event; any other value, including the default 0, opens it.
     */
    private int type;
    private String tag;
    private String functionName;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", 0);
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        // The hints are set once and reused for every frame; the result-point callback passes the
        // points the reader finds to a bridge built on the viewfinder view.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderBridge(binding.captureViewfinderView));
        reader = new MultiFormatReader();
        reader.setHints(hints);
        binding.captureBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.captureFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTorch();
            }
        });
        binding.captureScanPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });
        // The camera opens only once the surface exists, in surfaceCreated.
        binding.capturePreviewView.getHolder().addCallback(this);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open gives the first back-facing camera, or null when there is none; the
            // screen then stays without a preview.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            // Each preview frame now reaches onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to open or start the camera ends in this toast, and the picture picker
            // still works.
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after a result, and empty frames, are skipped.
        if (handled || data == null) {
            return;
        }
        // The whole frame is scanned at the preview size, with no crop and no mirroring, using the
        // luminance plane at the start of the YUV data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            // A frame with no readable code throws ReaderException; it is silently dropped and the
            // next frame is tried.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            onResult(result.getText());
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Resetting in finally keeps state from this frame out of the next decodeWithState
            // call.
            reader.reset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick and a pick without a URI are ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // The stream is closed by try-with-resources; a read failure leaves the bitmap null, which
        // ends in the same toast as a picture with no code.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Result result = bitmap == null ? null : QrCodeUtils.decode(bitmap);
        if (result == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            onResult(result.getText());
        }
    }

    private void onResult(String content) {
        if (handled) {
            return;
        }
        // The flag is set before releasing and leaving, so a frame already queued finds it set and
        // stops.
        handled = true;
        // The camera is freed before the next screen or the web page takes over.
        releaseCamera();
        if (type == 1) {
            postToWeb(content);
        } else {
            openResult(content);
        }
        finish();
    }

    private void openResult(String url) {
        // Only URLs holding the share host followed by the group path and a gid parameter count as
        // invites; for example host/wap/group/index?gid=12 opens the join screen with gid 12.
        if (url.contains(AppSettings.getInstance().getShareHost() + "/wap/group/index?gid")) {
            int gid = 0;
            try {
                // A missing or non-numeric gid throws here and leaves 0, and the join screen still
                // opens with it.
                gid = Integer.parseInt(Uri.parse(url).getQueryParameter("gid"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, JoinGroupConfirmActivity.class);
            intent.putExtra("gid", gid);
            startActivity(intent);
        } else {
            UrlRouter.openUrl(this, url);
        }
    }

    private void postToWeb(String content) {
        MyApplication.getBus().post(new CaptureEvent(content, tag, functionName, functionName));
    }

    @Override
    public void onBackPressed() {
        // The cancel content goes out only for type 1 and only if no result was sent before.
        if (!handled && type == 1) {
            handled = true;
            postToWeb(CANCEL_CONTENT);
        }
        super.onBackPressed();
    }

    private void toggleTorch() {
        // With no open camera the tap does nothing and the torch flag stays as it was.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Each tap flips between torch and off.
            torchOn = !torchOn;
            parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first, so no frame arrives during or after the release;
            // setting the field to null then makes later calls harmless.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the camera is freed even when the surface was not
        // destroyed first.
        releaseCamera();
        super.onDestroy();
    }
}
