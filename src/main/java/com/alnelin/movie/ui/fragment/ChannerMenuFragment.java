/*
 * onViewCreated sets up a three-column grid with an initially empty adapter, then loadChannels
 * sends a timestamp-signed request through HomeApi2. The body is parsed into CResult on the io
 * thread and delivered to ChannelMenuResultObserver on the main thread. The reveal point comes
 * from the "startX" and "startY" arguments, and ChannelMenuRevealListener reads it once the view
 * is laid out. A tapped channel's cid is looked up among the stored CardInfo rows, whose index is
 * used as the home tab index. The menu is then closed through HomeDataFragment.hideChannelMenu, or
 * it removes itself when no HomeDataFragment is in the same FragmentManager.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnelin.HomeApi2;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.channel.CBean;
import com.alnelin.movie.bean.channel.CResult;
import com.alnelin.movie.db.bean.CardInfo;
import com.alnelin.movie.db.help.CardHelp;
import com.alnelin.movie.ui.fragment.nav.HomeDataFragment;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's all-channels menu: a grid of the channels, revealed from the point the menu was
 * opened at. Tapping a channel selects its tab on the home page and closes the menu.
 */
public class ChannerMenuFragment extends Fragment {

    @BindView(R.id.rv_channel_list)
    RecyclerView mRecyclerView;

    ChannelMenuAdapter adapter;
    /**
     * Both coordinates stay 0 when the fragment has no arguments.
     */
    float revealX;
    float revealY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            revealX = getArguments().getFloat("startX");
            revealY = getArguments().getFloat("startY");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_channel_menu_layout, container, false);
        ButterKnife.bind(this, view);
        // The reveal needs the measured view, so it waits for a layout pass instead of running
        // here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ChannelMenuRevealListener(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new ChannelMenuSpacing(this));
        // The grid stays empty until setItems is called with the channel list.
        adapter = new ChannelMenuAdapter();
        mRecyclerView.setAdapter(adapter);
        loadChannels();
    }

    private void loadChannels() {
        long time = System.currentTimeMillis();
        // The time that is signed together with apiSecret is also sent as a parameter, so the
        // request carries the timestamp its signature covers.
        String sign = SignUtil.sign(time + StoragePaths.apiSecret);
        // Sends the platform, the SDK level, the version code, the signed time, 0L, the operator
        // type and the signature. parseResponse runs on the io thread because map comes before
        // observeOn.
        ServiceFactory.create(HomeApi2.class)
                .getApplanmu("Android", String.valueOf(Build.VERSION.SDK_INT),
                        String.valueOf(AppUtils.getVersionCode(getActivity())), time, 0L,
                        DeviceUtils.getOperatorType(), sign)
                .map(body -> ResponseParser.parseResponse(body, CResult.class))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ChannelMenuResultObserver(this));
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View view) {
        HomeDataFragment home = findHome();
        // Hiding goes through the home page when it is present; otherwise the fragment removes
        // itself. commitAllowingStateLoss does not throw if the activity state has already been
        // saved.
        if (home != null) {
            home.hideChannelMenu();
        } else if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private HomeDataFragment findHome() {
        // Returns null when the fragment is not attached to a manager.
        if (getFragmentManager() == null || getFragmentManager().getFragments() == null) {
            return null;
        }
        // The first HomeDataFragment in the manager's list wins.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof HomeDataFragment) {
                return (HomeDataFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Selects the home tab whose card has the channel's cid, then closes the menu.
     */
    void openChannel(CBean channel) {
        HomeDataFragment home = findHome();
        if (home != null) {
            // The home tabs are the stored cards, in the same order.
            List<CardInfo> cards = CardHelp.HELP.loadAll();
            // Example: if the stored cards have cids 5, 9 and 12 and the channel has cid 9, tab 1
            // is selected. With null cards or no match, no tab changes.
            for (int i = 0; cards != null && i < cards.size(); i++) {
                if (cards.get(i).getCid() == channel.getCid()) {
                    home.selectTab(i);
                    break;
                }
            }
        }
        // Runs whether or not a tab matched, so a tap always closes the menu.
        onBack(null);
    }

    class ChannelMenuAdapter extends RecyclerView.Adapter<ChannelHolder> {
        /**
         * The adapter's own list; setItems copies into it, so later changes to the caller's list
         * do not reach the grid.
         */
        private List<CBean> items = new ArrayList<>();

        public void setItems(List<CBean> list) {
            // A null list clears the grid.
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(ChannelHolder holder, int position) {
            final CBean channel = items.get(position);
            holder.title.setText(channel.getTitle());
            Glide.with(holder.itemView.getContext()).load(channel.getImg()).into(holder.icon);
            // A fresh listener on every bind captures this position's channel, so a recycled cell
            // opens the channel it now shows.
            holder.itemView.setOnClickListener(v -> openChannel(channel));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ChannelHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            icon = (ImageView) itemView.findViewById(R.id.iv_pic);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
