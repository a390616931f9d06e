/*
 * Drives the side menu list. A fixed list is built once: a change-city header, one row per
 * CityEnum value, then three button rows. The visible list shows or hides the city rows depending
 * on an expanded flag that starts off. Tapping the header toggles that flag, a button row reports
 * its button number to the listener, and a city row reports its city. The current city only shows
 * an icon on its row.
 */
package com.elsalin.kickcity.ui.sidebar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.CityEnum;
import com.elsalin.kickcity.kt.backend.utils.ListUtils;
import com.elsalin.kickcity.ui.feed.BindingViewHolder;

import java.util.ArrayList;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;

public class SideBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onItemClicked receives 0, 1 or 2 from getButtonItem for view types 2, 3 and 4. onCityClicked
     * receives the tapped CityEnum.
     */
    interface SideBarAdapterItemClicksListener {
        void onItemClicked(int buttonItem);
        void onCityClicked(CityEnum city);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final SideBarAdapterItemClicksListener itemClicksListener;

    private boolean citiesExpanded = false;
    private CityEnum currentCity = CityEnum.SAINT_PETERSBURG;

    /**
     * allItems is assigned only in the constructor. visibleItems is either allItems itself or a
     * filtered copy without view type 1.
     */
    private SolidList<SidebarItem> allItems;
    private SolidList<SidebarItem> visibleItems;

    public SideBarAdapter(Context context, SideBarAdapterItemClicksListener itemClicksListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemClicksListener = itemClicksListener;
        // Stable ids come from getItemId, which gives each entry the same id whether or not the
        // city rows are shown.
        setHasStableIds(true);

        // The header sits at index 0 and the cities follow in CityEnum order. onCityClicked relies
        // on this order to map a position back to a city.
        ArrayList<SidebarItem> items = new ArrayList<>();
        items.add(new SidebarItem(0));
        for (CityEnum city : CityEnum.values()) {
            items.add(new SidebarItem(city));
        }
        items.add(new SidebarItem(2));
        items.add(new SidebarItem(3));
        items.add(new SidebarItem(4));

        allItems = ListUtils.asSolidList(items);
        updateVisibleItems();
    }

    /**
     * View types are plain ints: 0 is the header, 1 a city, and 2, 3 and 4 are buttons. Non-city
     * entries carry icon and title resources, and city entries carry their CityEnum.
     */
    public final class SidebarItem {
        int viewType;
        CityEnum city;
        int icon;
        int title;

        public SidebarItem(int viewType) {
            // Type 1 is rejected because a city entry needs its CityEnum, and any value other than
            // 0, 2, 3 or 4 also throws.
            if (viewType == 1) throw new IllegalArgumentException("Call constructor from CityEnum");
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    icon = R.drawable.button_side_menu_select_city;
                    title = R.string.button_change_city;
                    break;
                case 2:
                    icon = R.drawable.button_side_menu_feedback;
                    title = R.string.button_make_suggestion;
                    break;
                case 3:
                    icon = R.drawable.button_side_menu_exit;
                    title = R.string.button_exit;
                    break;
                case 4:
                    icon = R.drawable.button_side_menu_settings;
                    title = R.string.title_settings;
                    break;
                default:
                    throw new IllegalArgumentException("No case for viewType " + viewType);
            }
        }

        public SidebarItem(CityEnum city) {
            this.viewType = 1;
            this.city = city;
        }

        /**
         * Button types map to listener numbers by subtracting two, so type 3 gives 1. Header and
         * city entries throw.
         */
        public int getButtonItem() {
            switch (viewType) {
                case 0:
                case 1:
                    throw new IllegalArgumentException("TYPE_SELECT_CITY and TYPE_CITY have button items");
                case 2: return 0;
                case 3: return 1;
                case 4: return 2;
                default:
                    throw new IllegalArgumentException("No case for viewType " + viewType);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1
                ? new CityViewHolder(inflater.inflate(R.layout.item_sidebar_city, parent, false))
                : new SideBarViewHolder(inflater.inflate(R.layout.item_sidebar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SidebarItem item = visibleItems.get(position);
        switch (item.viewType) {
            case 1:
                // The checked flag is true only for currentCity, and only that flag makes the icon
                // visible.
                if (item.city != null) {
                    ((CityViewHolder) holder).bind(item.city, item.city == currentCity);
                }
                break;
            default:
                ((SideBarViewHolder) holder).bind(item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).viewType;
    }

    @Override
    public long getItemId(int position) {
        final SidebarItem item = visibleItems.get(position);
        // City ids are 0x10000 plus the ordinal and other ids are the view type, so the ranges
        // never meet. A city with ordinal 2 gets 65538, and the type 3 row gets 3.
        return item.viewType == 1 ? 0x10000 + item.city.ordinal() : item.viewType;
    }

    public void setUserCity(CityEnum city) {
        // A null city is ignored and the current mark stays.
        if (city != null) {
            currentCity = city;
            notifyDataSetChanged();
        }
    }

    public class SideBarViewHolder extends BindingViewHolder<SidebarItem> {
        @BindView(R.id.icon) ImageView iconView;
        @BindView(R.id.title) TextView titleView;

        public SideBarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> callWithCorrectPosition(SideBarAdapter.this::onItemClicked));
        }

        @Override
        public void bind(SidebarItem item) {
            iconView.setImageResource(item.icon);
            titleView.setText(item.title);
        }
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon) ImageView iconView;
        @BindView(R.id.title) TextView titleView;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The raw adapter position is passed on, and onCityClicked drops NO_POSITION (-1)
            // before using it.
            itemView.setOnClickListener(view -> onCityClicked(getAdapterPosition()));
        }

        public void bind(CityEnum city, boolean isChecked) {
            titleView.setText(city.getTitle());
            if (isChecked) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The header toggles the city rows and rebuilds the visible list. Any other entry reaching
     * here is a button, since city rows have their own handler.
     */
    private void onItemClicked(int position) {
        SidebarItem item = visibleItems.get(position);
        if (item.viewType == 0) {
            citiesExpanded = !citiesExpanded;
            updateVisibleItems();
        } else {
            itemClicksListener.onItemClicked(item.getButtonItem());
        }
    }
    
    private void onCityClicked(int position) {
        if (position < 0) return;
        // City rows show only when expanded, with the header at position 0, so position n maps to
        // CityEnum index n - 1. For example, position 1 gives the first value.
        itemClicksListener.onCityClicked(CityEnum.values()[position - 1]);
        notifyDataSetChanged();
    }
    
    private void updateVisibleItems() {
        if (citiesExpanded) {
            visibleItems = allItems;
        } else {
            // When collapsed, the visible list is a new list holding only the header and the three
            // button rows.
            visibleItems = allItems.filter(
                    item -> item.viewType != 1
            ).collect(ToSolidList.toSolidList());
        }
        notifyDataSetChanged();
    }
}
