package com.zalderix.police.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalderix.police.Adapter.InviteBean;
import com.zalderix.police.Adapter.InviteRecyAdapter;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "completed" tab of the invite screen: the invited users (argument "mList") who finished.
 */
public class CompleteFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_list, container, false);
        showList(view, getArguments(), "暂无已完成的好友");
        return view;
    }

    /** Fills the list of the tab from the "mList" argument; the empty text shows when it has none. */
    @SuppressWarnings("unchecked")
    static void showList(View view, Bundle arguments, String emptyText) {
        List<InviteBean> list = arguments == null ? null : (List<InviteBean>) arguments.getSerializable("mList");
        EmptyRecyclerView recycler = view.findViewById(R.id.inviteList);
        TextView empty = view.findViewById(R.id.inviteEmpty);
        empty.setText(emptyText);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recycler.setEmptyView(empty);
        recycler.setAdapter(new InviteRecyAdapter(view.getContext(), list == null ? new ArrayList<>() : list));
    }
}
