/*
 * Builds the home screen in code: a RecyclerView whose only item is a BannerBean parsed from a raw
 * resource and bound by BannerViewBinder.
 */
package cn.lvdou.vod;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerViewBinder;
import cn.lvdou.vod.bean.BannerBean;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The launcher: the home list, whose one row is the banner read from res/raw/home_banner.json.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Registering by class sends the BannerBean item to this binder; slot 0 picks the start
        // configuration's first slot ad, as AppTest checks.
        adapter.register(BannerBean.class, new BannerViewBinder().setAdSlot(null, 0));
        BannerBean banner = new Gson().fromJson(
                new InputStreamReader(getResources().openRawResource(R.raw.home_banner)), BannerBean.class);
        adapter.setItems(Collections.singletonList(banner));
        RecyclerView list = new RecyclerView(this);
        // RecyclerView lays out no rows until it has a layout manager.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
