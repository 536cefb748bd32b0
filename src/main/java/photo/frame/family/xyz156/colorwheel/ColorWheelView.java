/*
 * Square view for picking a colour as hue, saturation and value, all held in the hsv array that
 * drawing, touches, saved state and getColor/setColor share. onSizeChanged derives every radius
 * from the width, caches the hue disc as a bitmap and builds two half-ring paths, so it must run
 * before onDraw. onDraw adds a saturation handle, a left half-ring in the current colour, and a
 * right half-ring shading from black at the top to full value at the bottom, marked by a tick and
 * a triangle. Touches set hue/saturation in the disc and value on the right.
 */
package photo.frame.family.xyz156.colorwheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

/**
 * 色相・彩度・明度を選択するカラーホイール
 */
public class ColorWheelView extends View {
	// 輪郭線の幅
	private final static int borderPercent = 2;

	// 色相リングの幅
	private final static int ringPercent = 4;

	// 色相リングと三角リングとの間隔の幅
	private final static int gapPercent = 10;

	// 色相リングと彩度リングの間隔幅
	private final static int sweepPercent = 5;

	// sizes (initialized in onSizeChanged)
	private int borderWidth;				// 輪郭線の幅
	/**
	 * Band just outside outerRadius that holds the value triangle; it is 4% of the width, and
	 * drawTriangle is skipped when it rounds to 0.
	 */
	private int ringWidth;					// リングの幅
	private int outerRadius;				// 外円の半径
	private int innerRadius;				// 内円の半径
	private int gapWidth;					// 間隔の幅
	private int sweepInset;					// 彩度リングの幅
	/**
	 * Radius of the hue/saturation disc; a touch at this distance from the centre means saturation
	 * 1.
	 */
	private int hueRadius;					// 色相リングの半径

	// ペイントタイプ
	private Paint outlinePaint;				// 輪郭ペイント
	private Paint ringPaint;				// リングペイント
	
	private Paint lineStrokePaint;			// 線ペイント
	private Paint trianglePaint;			//三角形ペイント
	private Paint sweepPaint;				//彩度•明度ペイント
	private Paint fillPaint;

	// パス型
	private Path outerRingPath;				// 外輪の経路
	private Path innerRingPath;				// 内輪のパス
	private Path trianglePath;

	private RectF outerRect;				// 外側のリング
	private RectF innerRect;				// 内リング
	private RectF selectorRect;				// セレクタの長方形

	private Bitmap hueBitmap;				// キャッシュ色彩環
	private Matrix rotationMatrix;

	/**
	 * Hue in degrees, then saturation and value in 0..1; it starts as white. It is replaced by the
	 * saved array on restore and overwritten in place by setColor.
	 */
	private float[] hsv = new float[] {0, 0, 1};

	private final int lineWidth = 2;
	private final int handleRadius = 5;
	private final int gapSize = 10;	
	private final int tickSpacing = 4;

	public ColorWheelView(Context context) {
		super(context);
		initPaints();
	}

	private void initPaints() {
		// 輪郭ペイント
		outlinePaint = new Paint();
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(lineWidth);
		outlinePaint.setARGB(0x80, 0x00, 0x00, 0x00);

		// 線ペイント
		lineStrokePaint = new Paint();
		lineStrokePaint.setStyle(Paint.Style.STROKE);
		lineStrokePaint.setStrokeWidth(lineWidth);

		// 三角ペイント
		trianglePaint = new Paint();

		// リングペイント
		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setDither(true);

		// 彩度ペイント
		sweepPaint = new Paint();
		sweepPaint.setAntiAlias(true);
		sweepPaint.setDither(true);

		//塗りペイント
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);

		// 経路
        outerRingPath = new Path();
        innerRingPath = new Path();
        trianglePath = new Path();

		// 長方形
		outerRect = new RectF();
		innerRect = new RectF();
		selectorRect = new RectF();
	}

	private Bitmap createHueBitmap(int width, int height) {
		Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		int colorCount = 13;							// 最後の色は最初の色の複製 (SweepGradient の継ぎ目用)
		int colorAngleStep = 360 / 12;					// 360被除数 ＝30度
		int colors[] = new int[colorCount];
		int colorStartAngle = 180;						//開始カラーサークル
		float[] tmpHsv = new float[] {0, 1.0f, 1.0f};
		for (int i = 0; i < colors.length; ++i) {
			// Hue 180 sits at index 0 and each stop adds 30. The sweep starts at the right and
			// runs clockwise on screen, so hue 180 is on the right and 270 at the bottom;
			// onTouchEvent adds 180 to the atan2 angle to match.
			tmpHsv[0] = (colorAngleStep * i + colorStartAngle) % 360;
			colors[i] = Color.HSVToColor(tmpHsv);
		}
		colors[colorCount - 1] = colors[0];				// 複製の最後の色(360度、0度)
		SweepGradient sweepGradient
			= new SweepGradient(width / 2, height / 2, colors, null);
		// Opaque white at the centre fades to transparent at hueRadius and is drawn over the hue
		// sweep, so saturation grows from 0 at the centre to 1 at the rim.
		RadialGradient radialGradient = new RadialGradient(
				width / 2, height / 2, hueRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
		ComposeShader composeShader
			= new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
		ringPaint.setShader(composeShader);

		Canvas c = new Canvas(bm);						// キャンバス
		c.drawCircle(width / 2, height / 2, hueRadius, ringPaint);

		// ビットマップは、イメージをキャッシュして返す。
		// 彩度と明度のリングは、色相リングの部分が選択された場合、のみ変更
		return bm;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		// オブジェクトのサイズを計算する
		int halfWidth = width / 2;
		int halfHeight = height / 2;
		// Example for a 400 px view: sweepInset 20, border 8, ring 16, gap 40, so outerRadius =
		// 200 - 8 - 16 = 176, innerRadius = 136 and hueRadius = 116. Only the width is used, and
		// onMeasure keeps the view square.
		sweepInset = (width * sweepPercent) / 100;			// 色相入れ子リング
		borderWidth = (width * borderPercent) / 100;		// 輪郭線の幅
		ringWidth = (width * ringPercent) / 100;			//  色相リングの太さ
		gapWidth = (width * gapPercent) / 100;				// リング間隔の幅
		outerRadius = halfWidth - borderWidth - ringWidth;	// 外円半径は、半幅から輪郭線の太さとリングの幅を差し引く
		innerRadius = outerRadius - gapWidth;				// 内円の半径は、外円半径と隙間を差し引く
		hueRadius = innerRadius - sweepInset;				// 色相リングの半径
		outerRect.set(halfWidth - outerRadius, halfHeight - outerRadius, halfWidth + outerRadius, halfHeight + outerRadius);
		innerRect.set(halfWidth - innerRadius, halfHeight - innerRadius, halfWidth + innerRadius, halfHeight + innerRadius);

		// 幅と高さ
		hueBitmap = createHueBitmap(hueRadius * 2, hueRadius * 2);

		//回転行列
		rotationMatrix = new Matrix();
		// Rotating the value gradient by 270 degrees moves its starting colour, black, from the
		// right-hand side to the top.
		rotationMatrix.preRotate(270, halfWidth, halfHeight);

		//リングパス作成
		outerRingPath.reset();
		innerRingPath.reset();
		// Arc angles run clockwise from the right. This path goes from the top of the outer circle
		// through the left to the bottom, then back up the inner circle, enclosing the left
		// half-ring.
		outerRingPath.arcTo(outerRect, 270, -180);
		outerRingPath.arcTo(innerRect, 90, 180);

		// Mirror of the path above: the right half-ring between the same radii, later filled with
		// the value gradient.
		innerRingPath.arcTo(outerRect, 270,  180);
		innerRingPath.arcTo(innerRect,  90, -180);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 正方形を作成する
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		// Uses the smaller spec size for both sides, whatever the spec mode.
		final int min = Math.min(width, height);
		setMeasuredDimension(min, min);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// 中央を計算
		int halfWidth = getWidth() / 2;
		int halfHeight = getHeight() / 2;

		// 色相リングを描画
		canvas.drawBitmap(hueBitmap, (halfWidth - hueRadius), (halfHeight - hueRadius), null);

		// 選択色のリング
		fillPaint.setColor(Color.HSVToColor(hsv));
		canvas.drawPath(outerRingPath, fillPaint);

		// 彩度明度リング
		float[] hsvsaturation = new float[] {hsv[0], hsv[1], 1};
		SweepGradient sweepGradient = new SweepGradient(halfWidth, halfHeight,
				new int[] {Color.BLACK, Color.HSVToColor(hsvsaturation), Color.WHITE}, null);
		sweepGradient.setLocalMatrix(rotationMatrix);
		sweepPaint.setShader(sweepGradient);
		canvas.drawPath(innerRingPath, sweepPaint);

		// 色相リングに色相及び彩度選択ツールを描画
		float hueRad = (float) Math.toRadians(hsv[0]);
		// Negating cos and sin puts the handle at the angle hue + 180, undoing the touch mapping,
		// at saturation × hueRadius from the centre. For example, hue 180 with saturation 1 lands
		// on the right edge of the disc.
		double x = -Math.cos(hueRad);
		double y = -Math.sin(hueRad);
		int mainDx = (int) (x * hsv[1] * hueRadius);
		int mainDy = (int) (y * hsv[1] * hueRadius);
		int mainX = halfWidth + mainDx;
		int mainY = halfHeight + mainDy;
		float handleSize = 0.075f * hueRadius;
		int selectorLeft = (int) (mainX - handleSize / 2);
		int selectorTop = (int) (mainY - handleSize / 2);
		selectorRect.set(
				selectorLeft,
				selectorTop,
				selectorLeft + handleSize,
				selectorTop + handleSize);
		canvas.drawOval(selectorRect, outlinePaint);

		// 明度リング上にセレクタ線を描画
		lineStrokePaint.setColor(Color.HSVToColor(
				new float[] {0, 0, 1f - hsv[2]}));			// 値を反転
		// Value becomes an angle from -90 degrees (top, 0) through 0 (right, 0.5) to +90 (bottom,
		// 1), the inverse of the touch mapping.
		double valueRad = (hsv[2] - 0.5f) * Math.PI;
		float valueRadCos = (float) Math.cos(valueRad);
		float valueRadSin = (float) Math.sin(valueRad);

		float FtickInside = innerRadius;
		float Fline0X = FtickInside * valueRadCos;
		float Fline0Y = FtickInside * valueRadSin;
		float FtickOutside = outerRadius;
		float Fline1X = FtickOutside * valueRadCos;
		float Fline1Y = FtickOutside * valueRadSin;
		canvas.drawLine(halfWidth + Fline0X, halfHeight + Fline0Y, halfWidth + Fline1X, halfHeight + Fline1Y, lineStrokePaint);
		if (ringWidth > 0) {
			drawTriangle(canvas);
		}
	}

	private void drawTriangle(Canvas canvas) {
		int halfWidth = getWidth() / 2;
		int halfHeight = getHeight() / 2;

		double colorCenterX;
		double blackX;
		double whiteX;

		double blackY;
		double whiteY;
		double colorCenterY;

		// The tip lies on the outer circle at the tick's angle. The base corners sit π/96 either
		// side of it at outerRadius + ringWidth, so the triangle points inward across the outer
		// band.
		double tipAngle = (this.hsv[2] - 0.5F) * Math.PI; //カラーの位置・サイズ
		double cornerAngle1 = tipAngle + Math.PI / 96.0D; //明度左下の点
		double cornerAngle2 = tipAngle - Math.PI / 96.0D; //明度右下の点

		// 現在の色位置を求める
		colorCenterX = Math.cos(tipAngle) * this.outerRadius;
		colorCenterY = Math.sin(tipAngle) * this.outerRadius;

		//右下位置を求める
		blackX = Math.cos(cornerAngle1) * (this.outerRadius + this.ringWidth);
		blackY = Math.sin(cornerAngle1) * (this.outerRadius + this.ringWidth);

		//左下位置を求める
		whiteX = Math.cos(cornerAngle2) * (this.outerRadius + this.ringWidth);
		whiteY = Math.sin(cornerAngle2) * (this.outerRadius + this.ringWidth);

		//明度パス作成
		this.trianglePath.reset();
		this.trianglePath.moveTo((float)colorCenterX + halfWidth, halfHeight + (float)colorCenterY);
		this.trianglePath.lineTo((float)blackX + halfWidth, halfHeight + (float)blackY);
		this.trianglePath.lineTo((float)whiteX + halfWidth, halfHeight + (float)whiteY);
		this.trianglePath.lineTo(halfWidth + (float)colorCenterX,
								  halfHeight + (float)colorCenterY);

		//塗りつぶし色を設定
		this.trianglePaint.setColor(Color.HSVToColor(this.hsv));
		this.trianglePaint.setStyle(Paint.Style.FILL);

		canvas.drawPath(this.trianglePath, this.trianglePaint);

		// 輪郭線を描画
		this.trianglePaint.setStyle(Paint.Style.STROKE);
		this.trianglePaint.setStrokeJoin(Paint.Join.ROUND);
		this.trianglePaint.setColor(Color.BLACK);
		canvas.drawPath(this.trianglePath, this.trianglePaint);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// Stores hsv beside the View's own state, which is kept under "super".
		// onRestoreInstanceState reads both back with the same keys, and only when it receives a
		// Bundle.
		Bundle bundle = new Bundle();
		bundle.putFloatArray("build/intermediates/exploded-aar/com.android.support/appcompat-v7/23.1.1/res/color", hsv);
		bundle.putParcelable("super", super.onSaveInstanceState());
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if(state instanceof Bundle) {
			Bundle bundle = (Bundle)state;
			hsv = bundle.getFloatArray("build/intermediates/exploded-aar/com.android.support/appcompat-v7/23.1.1/res/color");
			super.onRestoreInstanceState(bundle.getParcelable("super"));
		}
		else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
			int y = (int) event.getY();
			int cx = x - getWidth() / 2;
			int cy = y - getHeight() / 2;
			double d = Math.sqrt(cx * cx + cy * cy);
			// Inside the disc, hue is the atan2 angle plus 180 and saturation is distance /
			// hueRadius. For example, a touch 58 px straight above the centre of a 116 px disc
			// gives hue -90 + 180 = 90 and saturation 0.5.
			if (d <= hueRadius) {
				hsv[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180);
				hsv[1] = Math.max(0f, Math.min(1f, (float)(d / hueRadius)));
				invalidate();
			} else if (x >= getWidth() / 2 && d >= innerRadius) {
				double angle = Math.atan2(cy, cx);						// -pi～pi (-y,+y)
				angle /= Math.PI;												// -1から1
				angle += 0.5;													// -0.5から1.5
				hsv[2] = (float) Math.max(0, Math.min(1, angle));		// クランプを0から1
				invalidate();
			}
			break;

		default:
			return super.onTouchEvent(event);
		}

		return true;
	}

	/**
	 * 彩度•色情報取得
	 * @return 選択色
	 */
	public int getColor() {				// 選択されたデータRGB
		// HSVToColor returns full alpha, so the result is opaque.
		return Color.HSVToColor(hsv);
	}

	/**
	 * 彩度•色情報設定
	 * @param c 選択色
	 */
	public void setColor(int c) {			// 変更カラー
		// colorToHSV overwrites hsv in place and drops any alpha in c.
		Color.colorToHSV(c, hsv);
		invalidate();
	}
}
