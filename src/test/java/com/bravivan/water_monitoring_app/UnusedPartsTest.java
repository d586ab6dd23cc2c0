/*
 * Exercises two list adapters and a custom pie view outside any screen, building each with the
 * application context. The adapter tests bind rows through getView with no recycled view and read
 * their texts and image resources. The pie test measures and lays out PieCharView, starts its
 * animation and advances the main looper. It then captures the arc the view draws through a Canvas
 * subclass, and reads private fields by reflection. The pie steps run in sequence on one view,
 * ending with a pause and a start.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravivan.water_monitoring_app.adapter.RealTimeRainAdapter;
import com.bravivan.water_monitoring_app.adapter.RiverRainAdapter;
import com.bravivan.water_monitoring_app.bean.RealTimeRainsBean;
import com.bravivan.water_monitoring_app.bean.RiverRainFallRegimesBean;
import com.bravivan.water_monitoring_app.widght.PieCharView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 20 (part): parts no screen uses yet, as a caller would use them: the rows of
 * RealTimeRainAdapter and RiverRainAdapter, and PieCharView drawing its proportion.
 */
public class UnusedPartsTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void realTimeRainRowShowsNumberNameRainWarningAndTime() {
        // This bean is placed second, after a blank one.
        RealTimeRainsBean bean = new RealTimeRainsBean();
        bean.setName("东川镇雨量站");
        bean.setRain(35.5);
        bean.setWarn_prop("80%");
        bean.setEnd_time("2026-08-03 08:00");
        // With the blank bean at position 0, this bean sits at position 1 and its number column
        // must show 2, the position plus one.
        RealTimeRainAdapter adapter = new RealTimeRainAdapter(context, Arrays.asList(new RealTimeRainsBean(), bean));
        // A null convertView makes the adapter inflate a new row; the ListView serves only as the
        // parent.
        View row = adapter.getView(1, null, new ListView(context));
        assertEquals("2", text(row, R.id.tv_num));
        assertEquals("东川镇雨量站", text(row, R.id.tv_name));
        assertEquals("35.5", text(row, R.id.tv_rain));
        assertEquals("80%", text(row, R.id.tv_CallPolice));
        assertEquals("2026-08-03 08:00", text(row, R.id.tv_timeFrame));
    }

    @Test
    public void riverRainRowsShowValuesAndRiseOrFallArrow() {
        List<RiverRainFallRegimesBean> beans = new ArrayList<>();
        // One bean per sign, 1 for rising and -1 for falling; the beans differ only in this field.
        for (int rise : new int[]{1, -1}) {
            RiverRainFallRegimesBean bean = new RiverRainFallRegimesBean();
            bean.setName("东川河道站");
            bean.setWater(3.47);
            bean.setFlow(12.5);
            bean.setWater_prop("60%");
            bean.setEnd_time("2026-08-03 08:00");
            bean.setWater_rise(rise);
            beans.add(bean);
        }
        RiverRainAdapter adapter = new RiverRainAdapter(context, beans);
        ListView list = new ListView(context);
        View rising = adapter.getView(0, null, list);
        assertEquals("1", text(rising, R.id.tv_num));
        assertEquals("东川河道站", text(rising, R.id.tv_name));
        assertEquals("3.47", text(rising, R.id.tv_rain));
        // The flow value 12.5 is shown in tv_upsAndowns.
        assertEquals("12.5", text(rising, R.id.tv_upsAndowns));
        assertEquals("60%", text(rising, R.id.tv_CallPolice));
        assertEquals("2026-08-03 08:00", text(rising, R.id.tv_timeFrame));
        // A rise of 1 shows the rose drawable, and a rise of -1 shows fall.
        assertEquals(R.drawable.rose, shadowOf(((ImageView) rising.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
        View falling = adapter.getView(1, null, list);
        assertEquals(R.drawable.fall, shadowOf(((ImageView) falling.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pieCharViewSweepsItsProportionFromTheTop() throws Exception {
        PieCharView pie = new PieCharView(context);
        // Width exactly 200 and height exactly 300, yet the measured height is 200, so the view
        // sizes itself square from its width.
        pie.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(200, pie.getMeasuredHeight());
        pie.layout(0, 0, 200, 200);
        pie.setProportion(25);
        // Half a second on the main looper lets the animation reach its end before drawing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        float[] arc = drawnArc(pie);
        // The bounds fill the 200 square. Start 270 points straight up, since Canvas angles run
        // clockwise from three o'clock. Sweep 90 is 25% of 360, and the final 1 means a wedge
        // through the centre.
        assertEquals(Arrays.toString(new float[]{0, 0, 200, 200, 270, 90, 1}), Arrays.toString(arc));
        pie.setProportion(60);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // 60% of 360 degrees is 216.
        assertEquals(216f, drawnArc(pie)[5], 0.01f);
        // the gradient is centred on the sized view
        assertEquals(100f, (float) field(SweepGradient.class, "mCx").get(((Paint) field(PieCharView.class, "mPaint").get(pie)).getShader()), 0f);
        // paused before its first frame and started again, the sweep goes on to its end
        pie.setProportion(100);
        // Paused straight after the new proportion, no frame runs, so the sweep drawn stays 0 even
        // after half a second.
        pie.pause();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0f, drawnArc(pie)[5], 0f);
        // Started again, the animation runs to 100%, a full 360-degree sweep.
        pie.start();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(360f, drawnArc(pie)[5], 0.01f);
    }

    /**
     * Opens a private field; getDeclaredField finds only fields declared on the given class
     * itself, not inherited ones.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Draws the view and returns its arc: bounds, start, sweep, 1 when drawn as a wedge. */
    private static float[] drawnArc(View view) {
        // Seven slots: left, top, right, bottom, start, sweep and the wedge flag; all stay 0 if no
        // arc is drawn.
        float[] arc = new float[7];
        // The anonymous Canvas overrides drawArc to record its arguments; when several arcs are
        // drawn, the last one is what remains.
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(float left, float top, float right, float bottom, float start, float sweep,
                                boolean useCenter, Paint paint) {
                float[] drawn = {left, top, right, bottom, start, sweep, useCenter ? 1 : 0};
                // Copies into the captured array, since the inner class cannot reassign the outer
                // local.
                System.arraycopy(drawn, 0, arc, 0, 7);
            }
        });
        return arc;
    }
}
