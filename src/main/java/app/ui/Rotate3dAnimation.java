/*
 * Rotates a view in 3D about one axis through a fixed center, moving the angle linearly from
 * fromDegrees to toDegrees. The constructors fix angles, center, depth, axis and screen density.
 * initialize makes the Camera that applyTransformation reuses on each frame. Each frame pushes the
 * camera along z by a share of depth, rotates it, and copies its matrix into the transformation;
 * that matrix is then scaled for density and moved to the pivot.
 */
package app.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 3D旋转Animation动画
 */
public class Rotate3dAnimation extends Animation {
    /**
     * 绕x轴
     */
    private static final int AXIS_X = 0;
    /**
     * 绕y轴
     */
    private static final int AXIS_Y = 1;
    /**
     * 绕z轴
     */
    private static final int AXIS_Z = 2;

    private final float fromDegrees;// 起始角度
    private final float toDegrees;// 终止角度
    private final float centerX;// 中心点X
    private final float centerY;// 中心点Y
    private final float depth;// 变换深度
    private final boolean reverse;
    private int axis; // 旋转的轴，默认绕y轴
    private Camera camera;// 3D camera

    /**
     * Filled from the display metrics by both constructors, replacing the default of 1.
     */
    public float density = 1;// 密度

    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
        // This form always rotates about y and keeps the given depth.
        this.axis = AXIS_Y;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 3D变换矩阵
     *
     * @param axis x, y, z
     */
    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse, @Axis int axis) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        // Zero depth makes the z translation in every frame a no-op, so this form only rotates.
        this.depth = 0;
        this.reverse = reverse;
        switch (axis) {
            case AXIS_X:
                this.axis = AXIS_X;
                break;
            case AXIS_Y:
                this.axis = AXIS_Y;
                break;
            case AXIS_Z:
                this.axis = AXIS_Z;
                break;
            default:
                // Any value other than the three axis constants falls back to y.
                this.axis = AXIS_Y;
        }
        this.density = context.getResources().getDisplayMetrics().density;
    }


    /**
     * 生成一个camera
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }

    /**
     * 逐帧的变换
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Angle grows linearly with time: from 0 to 90 at interpolatedTime 0.5 gives 45.
        float fromDegrees = this.fromDegrees;

        // 根据interpolatedTime计算每帧应选择
        float degrees = fromDegrees + (this.toDegrees - fromDegrees) * interpolatedTime;
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;// Camera是旋转用的API
        // 【注意】获取的Matrix在操作后会马上被应用
        final Matrix matrix = t.getMatrix();

        // The one camera is reused on every frame, so save and restore stop translations and
        // rotations from piling up across frames.
        camera.save();
        // With depth 300 at time 0.25, reverse pushes 75 and moves away, otherwise 225 and moves
        // toward 0.
        if (reverse) {
            // 进行一个深度的变换/平移，使得肉眼看的图片变小/变大
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1.0f - interpolatedTime));
        }

        switch (axis) {
            case AXIS_X:
                camera.rotateX(degrees);
                break;
            case AXIS_Y:
                camera.rotateY(degrees);
                break;
            case AXIS_Z:
                camera.rotateZ(degrees);
                break;
        }

        // 应用变换
        camera.getMatrix(matrix);
        camera.restore();

        // 【操作参考】操作都是相对于原本的图片
        // 设置Matrix
        float[] mValues = new float[9];// 新建一个9位数组，用于存转换后的矩阵
        matrix.getValues(mValues);// 获取数值
        // Entries 6 and 7 of the row-major 3x3 matrix are its perspective terms; dividing them by
        // density, e.g. 3, cuts the perspective distortion to a third.
        mValues[6] /= density;// 固定translation的值
        mValues[7] /= density;
        matrix.setValues(mValues);// 重新赋值回去
        // 将matrix的运算设置到图片的点上
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public boolean hasStarted() {
        return super.hasStarted();
    }

    /**
     * 旋转轴
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Axis {
    }

}
