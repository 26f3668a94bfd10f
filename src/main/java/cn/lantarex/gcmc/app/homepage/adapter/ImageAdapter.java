/*
 * Feeds home-page banner records into a Banner carousel. Each page is a full-size, center-cropped
 * ImageView showing the record's picture, and tapping it opens a screen chosen by the record's
 * linkType. onCreateHolder builds a view for each holder, and onBindView loads the image and
 * attaches a new click listener every time a holder is bound.
 */
package cn.lantarex.gcmc.app.homepage.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lantarex.gcmc.app.activity.LuckActivity;
import cn.lantarex.gcmc.app.homepage.api.HomePageApi;
import cn.lantarex.gcmc.app.luckbag.LuckMainActivity;
import cn.lantarex.gcmc.app.main.WebViewActivity;
import cn.lantarex.gcmc.app.search.StoreActivity;
import cn.lantarex.gcmc.app.utils.ImageLoader;
import cn.lantarex.gcmc.app.utils.TFUtils;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomePageApi.Bean.BannersDTO, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<HomePageApi.Bean.BannersDTO> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated. MATCH_PARENT in both directions makes it
        // fill the carousel page, and CENTER_CROP scales the image to cover that area, cutting off
        // the overflow.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomePageApi.Bean.BannersDTO data, int position, int size) {
        ImageLoader.load(holder.imageView, data.getPic());
        // The listener is replaced on every bind, so a reused holder opens the target of the
        // record it now shows. A null linkType, or a value other than the five matched below,
        // makes a tap do nothing, and matching is exact and case-sensitive, so "Web" would not
        // match "web".
        holder.imageView.setOnClickListener(v -> {
            if (data.getLinkType() != null) {
                //抽奖活动
                if (data.getLinkType().equals("raffles")) {
                    LuckActivity.Companion.actionStart(v.getContext());
                } else if (data.getLinkType().equals("goodsDetails")) {
                    // For goodsDetails, linkInput goes to TFUtils.intentApp together with the
                    // classify, fastJump and shop fields of the same record.
                    TFUtils.intentApp(
                            data.getShopGoodsClassify(),
                            data.getLinkInput(),
                            v.getContext(),
                            data.getFastJump(),
                            data.getShopName(),
                            data.getShopImg(),
                            data.getShopId()
                    );
                } else if (data.getLinkType().equals("web")) {
                    WebViewActivity.Companion.actionStart(v.getContext(), "", data.getLinkInput());
                } else if (data.getLinkType().equals("luckyBag")) {
                    LuckMainActivity.Companion.actionStart(v.getContext());
                } else if (data.getLinkType().equals("shops")) {
                    StoreActivity.Companion.actionStart(v.getContext(), data.getLinkInput(), data.getShopImg(),
                            data.getShopName());
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
