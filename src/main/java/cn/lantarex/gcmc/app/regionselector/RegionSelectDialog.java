/*
 * Bottom-sheet dialog for picking a region one level at a time. showDialog asks the listener for
 * provinces and shows level 0. Each tap calls select, which labels the current tab and asks the
 * listener for the next level, then either shows that level or dismisses the dialog. lists keeps
 * the data for each level, so tapping an earlier tab re-shows it, and current tracks which level
 * the single shared adapter displays.
 */
package cn.lantarex.gcmc.app.regionselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import cn.lantarex.gcmc.app.R;
import cn.lantarex.gcmc.app.address.Area;

/**
 * 底部地区选择：省 → 市 → 区县（→ 街道），上方标签显示已选的各级，点标签可回到那一级重选
 */
public class RegionSelectDialog {

    /**
     * With LEVEL_FOUR, picking a district opens a street level; with any other value, the dialog
     * closes after the district is picked.
     */
    private final RegionLevel level;
    private final Dialog dialog;
    private final TextView[] tabs = new TextView[4];
    /**
     * lists[i] holds the data shown at level i. Deeper entries from earlier picks stay until they
     * are overwritten, but their tabs are hidden.
     */
    private final List<?>[] lists = new List<?>[4];
    private final QuickAdapter<Object> adapter;
    private OnRegionDataSetListener listener;
    /**
     * The level on screen, from 0 for province up to 3 for street; select and the item click both
     * read it.
     */
    private int current;

    public RegionSelectDialog(Context context, RegionLevel level) {
        this.level = level;
        View view = LayoutInflater.from(context).inflate(R.layout.region_select_dialog, null);
        int[] ids = {R.id.tv_province, R.id.tv_city, R.id.tv_zone, R.id.tv_area};
        for (int i = 0; i < 4; i++) {
            // Copied into an effectively final local so that each click lambda captures its own
            // level index.
            final int l = i;
            tabs[i] = view.findViewById(ids[i]);
            tabs[i].setOnClickListener(v -> showLevel(l));
        }
        adapter = new QuickAdapter<Object>(context, R.layout.region_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, Object item) {
                helper.setText(R.id.tv_name, name(item));
            }
        };
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        // The tapped row is looked up in lists[current], which has to match what showLevel last
        // gave the adapter.
        listView.setOnItemClickListener((parent, v, position, id) -> select(lists[current].get(position)));
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListener listener) {
        this.listener = listener;
    }

    /**
     * setOnRegionDataSetListenr has to be called first; otherwise listener is null and this line
     * throws NullPointerException.
     */
    public void showDialog() {
        lists[0] = listener.setProvinceList();
        showLevel(0);
        dialog.show();
    }

    /**
     * Shows tabs 0 to l and hides the deeper ones. For example, tapping the province tab after a
     * district was chosen (l = 0) hides the city and district tabs and refills the list with
     * provinces.
     */
    private void showLevel(int l) {
        current = l;
        for (int i = 0; i < 4; i++) {
            tabs[i].setVisibility(i <= l ? View.VISIBLE : View.GONE);
        }
        tabs[l].setText("请选择");
        // The adapter gets a copy, so it never shares the listener's list; a level with no data
        // shows an empty list.
        adapter.replaceAll(lists[l] == null ? new ArrayList<>() : new ArrayList<Object>(lists[l]));
    }

    /**
     * A run with LEVEL_FOUR goes like this. A province picked at current 0 fetches cities into
     * lists[1] and shows level 1. A district picked at 2 fetches streets. A street picked at 3
     * reports the final choice and, with next still null, dismisses the dialog.
     */
    private void select(Object item) {
        tabs[current].setText(name(item));
        List<?> next = null;
        if (current == 0) {
            next = listener.setOnProvinceSelected((Area) item);
        } else if (current == 1) {
            next = listener.setOnCitySelected((Area.ChildsDTO) item);
        } else if (current == 2) {
            // The listener is called even when no street level is wanted, so it always learns the
            // chosen district.
            List<?> streets = listener.setOnZoneSelected((Area.ChildsDTO.ChildscDTOA) item);
            if (level == RegionLevel.LEVEL_FOUR) {
                next = streets;
            }
        } else {
            listener.setOnAreaSelected((Area.ChildsDTO.ChildscDTOA.ChildsDTOB) item);
        }
        // An empty next list also ends the selection early; for example, a province with no cities
        // closes the dialog right after the province is picked.
        if (next == null || next.isEmpty()) {
            dialog.dismiss();
        } else {
            lists[current + 1] = next;
            showLevel(current + 1);
        }
    }

    /**
     * Checks each known type in turn. Anything that matches none of the first three is cast to
     * ChildsDTOB, and any other type throws ClassCastException.
     */
    private static String name(Object item) {
        if (item instanceof Area) return ((Area) item).ext_name;
        if (item instanceof Area.ChildsDTO) return ((Area.ChildsDTO) item).ext_name;
        if (item instanceof Area.ChildsDTO.ChildscDTOA) return ((Area.ChildsDTO.ChildscDTOA) item).ext_name;
        return ((Area.ChildsDTO.ChildscDTOA.ChildsDTOB) item).ext_name;
    }
}
