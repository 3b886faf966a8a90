/*
 * Rebuilds a rating bar's progress drawable so each star image is tiled across the bar by a bitmap
 * shader, and sizes the width from that image. The constructor walks the drawable tree through
 * convertDrawable, which rasterizes vectors, turns bitmaps into shader-painted shapes and clips
 * the progress layers. The first bitmap met is kept in sourceBitmap, which onMeasure uses for one
 * image per star.
 */
package com.alletec.player.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.R;

public class SvgRatingBar extends AppCompatRatingBar {
    /**
     * Set once, by the first bitmap layer convertDrawable reaches; later layers leave it
     * unchanged.
     */
    public Bitmap sourceBitmap;

    public SvgRatingBar(@NonNull Context context) {
        this(context, null);
    }

    public SvgRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    public SvgRatingBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyProgressDrawable();
    }

    /**
     * The progress drawable must be a LayerDrawable, and below API 23 convertDrawable returns it
     * as is, so the cast throws ClassCastException for any other drawable.
     */
    public final void applyProgressDrawable() {
        LayerDrawable layerDrawable = (LayerDrawable) convertDrawable(getProgressDrawable(), false);
        setProgressDrawable(layerDrawable);
    }

    private Shape getDrawableShape() {
        // A 5-pixel radius on both axes of all four corners; null inset and inner radii give a
        // filled rounded rectangle.
        float r = 5;
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        return new RoundRectShape(outerR, null, null);
    }

    // Replaces bitmap and vector layers with horizontally tiled shape drawables
    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(Drawable drawable, boolean isClip) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (drawable instanceof DrawableWrapper) {
                // Wrappers are changed in place: the converted inner drawable is set back and the
                // same wrapper reaches the final return.
                Drawable inner = ((DrawableWrapper) drawable).getDrawable();
                if (inner != null) {
                    Drawable newInner = convertDrawable(inner, isClip);
                    ((DrawableWrapper) drawable).setDrawable(newInner);
                }

            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int N = layerDrawable.getNumberOfLayers();
                Drawable[] newLayerDrawable = new Drawable[N];

                for (int i = 0; i < N; i++) {
                    int id = layerDrawable.getId(i);
                    Drawable layer = layerDrawable.getDrawable(i);
                    // Only progress and secondary progress are clipped, so the background stays
                    // full width while the others are revealed by level.
                    boolean clip = (id == android.R.id.progress || id == android.R.id.secondaryProgress);
                    newLayerDrawable[i] = convertDrawable(layer, clip);
                }

                // Ids are copied to the new LayerDrawable so the rating bar can still find its
                // progress layers.
                LayerDrawable newState = new LayerDrawable(newLayerDrawable);
                for (int i = 0; i < N; i++) {
                    int id = layerDrawable.getId(i);
                    newState.setId(i, id);
                }
                return newState;

            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (sourceBitmap == null) {
                    sourceBitmap = bitmap;
                }
                ShapeDrawable d = new ShapeDrawable(getDrawableShape());
                // REPEAT on x tiles one star across the shape width; CLAMP on y stretches the edge
                // row if the shape is taller.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

                d.getPaint().setShader(shader);
                d.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // ClipDrawable shows a share of the width from the start edge by level, e.g. level
                // 6000 of 10000 shows 60% of the stars.
                return isClip ? new ClipDrawable(d, Gravity.START | Gravity.CENTER_VERTICAL, ClipDrawable.HORIZONTAL) : d;

            } else if (drawable instanceof VectorDrawable) {
                // Rasterized first, then converted through the bitmap branch.
                Drawable d = drawableToBitmapDrawable(drawable);
                return convertDrawable(d, isClip);

            } else if (drawable instanceof VectorDrawableCompat) {
                Drawable d = drawableToBitmapDrawable(drawable);
                return convertDrawable(d, isClip);
            }
        }
        return drawable;
    }

    public final BitmapDrawable drawableToBitmapDrawable(Drawable drawable) {
        // The drawable needs a positive intrinsic width and height, since Bitmap.createBitmap
        // rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sourceBitmap != null) {

            // One image per star: 5 stars over a 24-pixel bitmap ask for 120 pixels, which
            // resolveSizeAndState fits to the parent's constraint.
            int width = getNumStars() * sourceBitmap.getWidth();
            setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0),
                    getMeasuredHeight());
        }
    }
}
