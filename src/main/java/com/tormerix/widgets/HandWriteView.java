/*
 * Signature pad: touch moves build a smoothed Path that is shown live over an off-screen ARGB
 * bitmap and committed into that bitmap when the finger lifts. onMeasure creates the paint, path
 * and cache bitmap on the first layout. onSizeChanged grows the bitmap while keeping existing ink,
 * and onDraw layers the optional background image, the cached ink and the unfinished stroke.
 * getCachebBitmap commits any pending stroke and returns a copy on white, scaled so its short side
 * is 160 pixels. isValid reports whether enough movement was recorded.
 */
package com.tormerix.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tormerix.log.LogUtil;

public class HandWriteView extends View{
    private static final float PAINT_SIZE = 3.5F;
    private static final int WIDTH = 160;
    private static final int HEIGHT = 288;
    
    private Paint paint;
    private Bitmap cachebBitmap;
    private Canvas cacheCanvas;
    private Path path;
    private float startX;
    private float startY;
    private float clickX;
    private float clickY;
    private int width,height;
	private long count;
    private Bitmap bg = null;
    private String signatureCode = null;
    private Context context;
    public HandWriteView(Context context) {
        super(context);
        this.context = context;
    }
    
    public HandWriteView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	this.context = context;
    }

    public void setBackgroudView(Bitmap bg) {
        this.bg = bg;
    }
    
    public void drawSignatureCode() {
    	
    }

    @Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
		// The bitmap and paint are built on the first measure pass only, so ink survives a
		// re-measure.
		if (paint == null) {
			init(width,height);
		}
	}
    
	private int measureHeight(
			int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 500;
		// AT_MOST and EXACTLY both take the parent's size; only UNSPECIFIED falls back to 500
		// pixels.
		if (specMode == MeasureSpec.AT_MOST || specMode== MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = 500;
		}
		return result;
	}
	
	
	private int measureWidth(
			int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 500;
		if (specMode == MeasureSpec.AT_MOST || specMode== MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = 500;
		}
		return result;
	}
	
	private void init(int cWidth,int cHeight) {
		requestFocus();
		startX = 0;
		startY = 0;
		clickX = 0;
		clickY = 0;
		count = 0L;
		// Stroke width is 3.5 dp converted to pixels, e.g. 7 px at density 2.
		float destSize = PAINT_SIZE * context
				.getResources().getDisplayMetrics().density;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(destSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setSubpixelText(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		path = new Path();
		cachebBitmap = Bitmap.createBitmap(cWidth,cHeight,Config.ARGB_8888);
		cacheCanvas = new Canvas(cachebBitmap);
		setBackgroundColor(0xFFFFFFFF);
		dirtyRect = new RectF();
    }

    private void drawBackground(Canvas canvas) {
    	if (bg != null) {
            // Centers the image horizontally and places it a third of the way down. For example, a
            // 300x300 image in a 500x900 view is drawn at left 100, top 200.
            int left = (width - bg.getWidth()) / 2;
            int top = (height - bg.getHeight()) / 3;
            canvas.drawBitmap(bg, left, top, paint);
        }
    }

    public void clear() {
        count = 0L;
        path.reset();
        path.moveTo(startX, startY);
        if (cacheCanvas != null) {
        	// eraseColor(0) makes the cache fully transparent, so the white view background shows
        	// through.
        	cachebBitmap.eraseColor(0);
        	cacheCanvas.drawColor(0);
        	drawSignatureCode();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	drawBackground(canvas);
        canvas.drawBitmap(cachebBitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = cachebBitmap != null ? cachebBitmap.getWidth() : 0;
        int height = cachebBitmap != null ? cachebBitmap.getHeight() : 0;
        // The new bitmap is at least as large as the old one in each direction, so shrinking the
        // view never crops ink already drawn. The old content is copied at the origin.
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(width, w), Math.max(
                height, h), Config.ARGB_8888);
        Canvas newCanvas = new Canvas();
        newCanvas.setBitmap(newBitmap);
        if (cachebBitmap != null) {
            newCanvas.drawBitmap(cachebBitmap, 0, 0, null);
        }
        this.cachebBitmap = newBitmap;
        this.cacheCanvas = newCanvas;
    }

    public Bitmap getCachebBitmap() {
        if (!path.isEmpty()) {
            cacheCanvas.drawPath(path, paint);
            path.reset();
        }
        
        Bitmap src = null;
        // The shorter side is scaled to WIDTH using integer math, e.g. 480x864 becomes 160x288 and
        // 900x500 becomes 288x160.
        boolean isPortrait = (width < height);
        if(isPortrait){
        	src = Bitmap.createScaledBitmap(cachebBitmap, WIDTH, height * WIDTH / width, true);
        }else{
        	src = Bitmap.createScaledBitmap(cachebBitmap, width * WIDTH / height, WIDTH, true);
        }
        
        LogUtil.si(HandWriteView.class, "width:"+src.getWidth()+" height:"+src.getHeight()); 
        Bitmap backgroud;
        if(isPortrait){
        	backgroud = Bitmap.createBitmap(WIDTH,
                    height * WIDTH / width,
                    Config.ARGB_8888);
        }else{
        	backgroud = Bitmap.createBitmap(width * WIDTH / height,
                    WIDTH,
                    Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(backgroud);
        // The cache is transparent wherever nothing was drawn, so it is composited onto opaque
        // white before being returned.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, new Paint());
        return backgroud;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The current point is stored before dispatch. touchDown and touchMove read it from
        // startX/startY, while clickX/clickY hold the previous point.
        startX = event.getX();
        startY = event.getY();
        
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touchDown(event);
            break;
        case MotionEvent.ACTION_MOVE:
            touchMove(event);
            break;
        case MotionEvent.ACTION_UP:
            touchUp(event);
            break;
        // Returning true for DOWN keeps MOVE and UP events coming. Other actions, such as CANCEL,
        // are handed to View and do not commit the path.
        default:
            return super.onTouchEvent(event);
        }
        return true;
    }

    private void touchDown(MotionEvent event) {
        clickX = startX;
        clickY = startY;
        path.moveTo(clickX, clickY);
    }

    private RectF dirtyRect;

    private void touchMove(MotionEvent event) {
		// Uses the previous point as the control point and the midpoint as the end, which smooths
		// corners. For example, previous (10,10) and current (20,30) add a curve ending at
		// (15,20).
		path.quadTo(clickX, clickY, (startX + clickX) / 2,
				(startY + clickY) / 2);

		// Counts move events, not strokes; isValid needs at least three of them.
		count++;


		resetDirtyRect();

		clickX = startX;
		clickY = startY;

		// 刷新画面
		invalidate();
    }

    private void touchUp(MotionEvent event) {
        // Commits the stroke into the cache and clears the live path, so onDraw stops redrawing
        // it.
        cacheCanvas.drawPath(path, paint);
        path.reset();
    }

    private void resetDirtyRect() {
        dirtyRect.left = Math.min(startX, clickX);
        dirtyRect.right = Math.max(startX, clickX);
        dirtyRect.top = Math.min(startY, clickY);
        dirtyRect.bottom = Math.max(startY, clickY);
    }
    
    public String getSignatureCode() {
        return signatureCode;
    }
    
    public void setSignatureCode(String signatureCode) {
        this.signatureCode = signatureCode;
    }
    
    public boolean isValid() {
    	return count >= 3L;
    }
}
