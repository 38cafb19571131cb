package com.garrotro.lovechat.ui.index.base.addpost2;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The post editor started from the WeChat-style image picker: when AddPost2Activity
 * .isAutoJumpAlohaActivity is set, completing a pick opens this screen with the picked images
 * under "pickerResult".
 */
public class AlohaActivity extends AddPost2Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected List<String> initImages() {
        List<String> paths = new ArrayList<>();
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) getIntent().getSerializableExtra("pickerResult");
        if (items != null) {
            for (ImageItem item : items) {
                if (paths.size() < MAX_IMG) paths.add(item.getPath());
            }
        }
        return paths;
    }
}
