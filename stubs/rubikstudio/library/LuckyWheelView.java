/*
 * Stands in for rubikstudio.library.LuckyWheelView of the LuckyWheel library: a wheel of equal
 * segments, segment 0 centred at the top and the rest following clockwise. Spinning turns the view
 * five full turns and stops it with the target segment at the top, at rotation 1800 - index * 360 / size.
 */
package rubikstudio.library;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private List<LuckyItem> items;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckyWheelView(Context context) {
        super(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 1800f - index * 360f / items.size());
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float sweep = 360f / items.size();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, -90 - sweep / 2, sweep, true, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i).topText, cx, cy - radius * 0.7f, paint);
            canvas.restore();
        }
    }
}
