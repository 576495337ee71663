package com.zalderix.jzcx.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.jzcx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cell-query page of JzHistoryActivity: the query map's cell queries, newest first, with when
 * and how many cells each found.
 */
public class JzHistoryFragment extends Fragment {
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jz_history1, container, false);
        listView = view.findViewById(R.id.history_list1);
        listView.setEmptyView(view.findViewById(R.id.history_empty1));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONArray history = FragmentJzQuery.loadHistory(historyKey());
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            JSONObject item = history.getJSONObject(i);
            Map<String, String> row = new HashMap<>();
            row.put("query", item.getString("query"));
            row.put("info", item.getString("time") + "  共" + item.getIntValue("count") + "个基站");
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"query", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /** The Sputils key of the history this page lists. */
    protected String historyKey() {
        return FragmentJzQuery.HISTORY_JZ;
    }
}
