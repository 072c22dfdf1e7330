/*
 * Shows campaign notifications in a RecyclerView. Each row gets a title, a body, and the event's
 * start date and time when event info exists. It also gets action buttons chosen by whether the
 * notification has files, a hyperlink, both or neither. Button taps hand either the first file's
 * URL or the hyperlink, plus the row's current adapter position, to the ItemClickListener. The row
 * whose notification id matches the one given to setReadNotificationId gets the read background;
 * while no id is set, the first row gets it instead.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.notifications.NotificationData;
import com.o4s.commons.uiutils.DTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {
    private final Context mContext;
    /**
     * Holds the caller's list object itself, so setCampaigns also grows the caller's list.
     */
    private final List<com.o4s.honeywell.model.notifications.List> mNotifications;
    private final ItemClickListener mItemClickListener;
    private String mReadNotificationId;

    public CampaignAdapter(Context context, List<com.o4s.honeywell.model.notifications.List> notifications,
            ItemClickListener itemClickListener) {
        this.mContext = context;
        this.mNotifications = notifications;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.campaign_item, parent, false);
        return new CampaignViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, int position) {
        // Both colours are set on every bind because holders are recycled; without the else branch
        // a row could keep an earlier item's read colour. A null read id never equals a
        // notification id, so then every row starts white.
        if (mNotifications.get(position).getNotificationId().equals(mReadNotificationId))
            holder.mItemContainerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.notification_read));
        else
            holder.mItemContainerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // This runs after the id check so it overrides it: with no read id (null or empty), the
        // row at adapter position 0 is shown as read.
        if (TextUtils.isEmpty(mReadNotificationId) && holder.getAdapterPosition() == 0)
            holder.mItemContainerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.notification_read));
        NotificationData notificationData = mNotifications.get(position).getNotificationData();
        holder.mHeadingText.setText(notificationData.getTitle());
        holder.mBodyText.setText(notificationData.getBody());
        if (notificationData.getEventInfo() != null) {
            // The start time is converted by Utility.getFormattedDateFromUTC. A Calendar in the
            // default time zone and locale then supplies the day, month name, year and AM/PM
            // parts.
            Date date = Utility.getFormattedDateFromUTC(notificationData.getEventInfo().getStartTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // hh is the 12-hour clock, 01 to 12, so the AM or PM marker is taken from the Calendar
            // and appended separately.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm", Locale.getDefault());
            format.format(date);

            String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
            int day = calendar.get(Calendar.DATE);
            int year = calendar.get(Calendar.YEAR);
            String amPm = "";
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                amPm = "AM";
            } else {
                amPm = "PM";
            }
            // The date is the unpadded day, short month name and year, separated by spaces. A
            // start at 14:05 local time gives the time text "02:05 PM".
            holder.mDateText.setText(day + " " + month + " " + year);
            holder.mTimeText.setText(format.format(date) + " " + amPm);

        } else {
            // The texts are cleared so a recycled row does not keep another notification's date
            // and time.
            holder.mDateText.setText("");
            holder.mTimeText.setText("");
        }
        // Files and a hyperlink together show the two small buttons; the download button always
        // opens the first file only. An empty file list counts as no files.
        if (notificationData.getFiles() != null && !notificationData.getFiles().isEmpty() && !TextUtils.isEmpty(notificationData.getHyperlink())) {
            // getAdapterPosition is read when the button is clicked, so the listener gets the
            // row's current place in the adapter rather than the bind-time position.
            holder.mDownloadButton.setVisibility(View.VISIBLE);
            holder.mGoToLinkButton.setVisibility(View.VISIBLE);

            holder.mDownloadButtonLarge.setVisibility(View.GONE);
            holder.mGoToButtonLarge.setVisibility(View.GONE);

            holder.mDownloadButton.setOnClickListener(view -> mItemClickListener.itemClicked(notificationData.getFiles().get(0).getUrl(), holder.getAdapterPosition()));
            holder.mGoToLinkButton.setOnClickListener(view -> mItemClickListener.itemClicked(notificationData.getHyperlink(), holder.getAdapterPosition()));

        } else if ((notificationData.getFiles() == null || notificationData.getFiles().isEmpty()) && TextUtils.isEmpty(notificationData.getHyperlink())) {
            // The four branches cover every mix of has-files and has-link, so each bind sets the
            // visibility of all four buttons. Hidden buttons keep whatever click listener they
            // had.
            holder.mDownloadButton.setVisibility(View.GONE);
            holder.mGoToLinkButton.setVisibility(View.GONE);

            holder.mDownloadButtonLarge.setVisibility(View.GONE);
            holder.mGoToButtonLarge.setVisibility(View.GONE);
        } else if (notificationData.getFiles() != null && !notificationData.getFiles().isEmpty() && TextUtils.isEmpty(notificationData.getHyperlink())) {
            // Files without a link show only the large download button, which also opens the first
            // file.
            holder.mDownloadButton.setVisibility(View.GONE);
            holder.mGoToLinkButton.setVisibility(View.GONE);

            holder.mDownloadButtonLarge.setVisibility(View.VISIBLE);
            holder.mGoToButtonLarge.setVisibility(View.GONE);

            holder.mDownloadButtonLarge.setOnClickListener(view -> mItemClickListener.itemClicked(notificationData.getFiles().get(0).getUrl(), holder.getAdapterPosition()));

        } else if ((notificationData.getFiles() == null || notificationData.getFiles().isEmpty()) && !TextUtils.isEmpty(notificationData.getHyperlink())) {
            // A link without files shows only the large go-to-link button.
            holder.mDownloadButton.setVisibility(View.GONE);
            holder.mGoToLinkButton.setVisibility(View.GONE);

            holder.mDownloadButtonLarge.setVisibility(View.GONE);
            holder.mGoToButtonLarge.setVisibility(View.VISIBLE);

            holder.mGoToButtonLarge.setOnClickListener(view -> mItemClickListener.itemClicked(notificationData.getHyperlink(), holder.getAdapterPosition()));

        }
    }

    @Override
    public int getItemCount() {
        if (!mNotifications.isEmpty()) {
            return mNotifications.size();
        } else return 0;
    }

    /**
     * This only stores the id and makes no notify call, so colours change on the next bind of each
     * row.
     */
    public void setReadNotificationId(String readNotificationId) {
        this.mReadNotificationId = readNotificationId;
    }

    public void setCampaigns(List<com.o4s.honeywell.model.notifications.List> campaigns) {
        // Appends rather than replaces, so passing the same items twice lists them twice.
        mNotifications.addAll(campaigns);
        notifyDataSetChanged();
    }

    /**
     * Views are looked up by id once per inflated row, and later binds reuse the stored
     * references.
     */
    static class CampaignViewHolder extends RecyclerView.ViewHolder {

        DTextView mHeadingText;
        DTextView mBodyText;
        TextView mDateText;
        TextView mTimeText;
        RelativeLayout mDownloadButton;
        RelativeLayout mGoToLinkButton;
        RelativeLayout mDownloadButtonLarge;
        RelativeLayout mGoToButtonLarge;
        ConstraintLayout mItemContainerLayout;

        CampaignViewHolder(View view) {
            super(view);
            mHeadingText = view.findViewById(R.id.tv_campaign_item_heading);
            mBodyText = view.findViewById(R.id.tv_campaign_item_body);
            mDateText = view.findViewById(R.id.tv_campaign_date);
            mTimeText = view.findViewById(R.id.tv_campaign_time);
            mDownloadButton = view.findViewById(R.id.rl_download_campaign_btn);
            mDownloadButtonLarge = view.findViewById(R.id.rl_download_campaign_btn_large);
            mGoToLinkButton = view.findViewById(R.id.rl_go_to_link);
            mGoToButtonLarge = view.findViewById(R.id.rl_go_to_link_large);
            mItemContainerLayout = view.findViewById(R.id.cl_campaign_item);
        }

    }
}
