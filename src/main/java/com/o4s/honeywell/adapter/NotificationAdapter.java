/*
 * Lists notifications in a RecyclerView. Each row shows a title, a body, a relative sent time, and
 * up to two action buttons whose taps pass a file URL or hyperlink, with the adapter position, to
 * an ItemClickListener. The adapter keeps the list given to its constructor, and setNotifications
 * appends to that same list. setReadNotificationId marks one notification with the read
 * background. Until an id is set, the row at adapter position 0 gets that background instead.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.notifications.NotificationData;
import com.o4s.commons.uiutils.DTextView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final Context mContext;
    /**
     * The caller's list object itself, appended to by setNotifications, so it must be a modifiable
     * list.
     */
    private List<com.o4s.honeywell.model.notifications.List> mNotifications;
    private final ItemClickListener mItemClickListener;
    /**
     * Null until setReadNotificationId is called. It is compared with each notification's id
     * during binding.
     */
    private String mReadNotificationId;

    public NotificationAdapter(Context context, List<com.o4s.honeywell.model.notifications.List> notifications, ItemClickListener itemClickListener) {
        mContext = context;
        mNotifications = notifications;
        mItemClickListener = itemClickListener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        // equals is called on the notification's id, so that id must be non-null. While the read
        // id is still null, the check fails and the row gets the white background.
        if (mNotifications.get(position).getNotificationId().equals(mReadNotificationId)) {
            holder.mItemContainerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.notification_read));
        } else
            holder.mItemContainerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Example: with no read id set, the row at adapter position 0 gets the read colour and
        // every other row stays white.
        if (TextUtils.isEmpty(mReadNotificationId)) {
            // Uses the holder's adapter position rather than the position argument.
            if (holder.getAdapterPosition() == 0) {
                holder.mItemContainerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.notification_read));
            }
        }

        NotificationData data = mNotifications.get(position).getNotificationData();
        holder.mHeadingText.setText(data.getTitle());
        holder.mBodyText.setText(data.getBody());
        // The time span is rounded to whole minutes. When it reads exactly "0 minutes ago", the
        // just_now string is shown instead.
        String dateTime = DateUtils.getRelativeTimeSpanString(mNotifications.get(position).getLastSentAt(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        if (dateTime.equals("0 minutes ago")) {
            holder.mClockText.setText(R.string.just_now);
        } else
            holder.mClockText.setText(DateUtils.getRelativeTimeSpanString(mNotifications.get(position).getLastSentAt(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        // Files and a hyperlink together show the two small buttons; a single kind shows one large
        // button. An empty file list counts as no files.
        if (data.getFiles() != null && !data.getFiles().isEmpty() && !TextUtils.isEmpty(data.getHyperlink())) {
            // Files and a link together: both small buttons are shown. The download button always
            // sends the URL of the first file only.
            holder.mDownloadButton.setVisibility(View.VISIBLE);
            holder.mGoToLinkButton.setVisibility(View.VISIBLE);
            holder.mDownloadButtonLarge.setVisibility(View.GONE);
            holder.mGoToButtonLarge.setVisibility(View.GONE);
            holder.mDownloadButton.setOnClickListener(view -> mItemClickListener.itemClicked(data.getFiles().get(0).getUrl(), holder.getAdapterPosition()));
            holder.mGoToLinkButton.setOnClickListener(view -> mItemClickListener.itemClicked(data.getHyperlink(), holder.getAdapterPosition()));
        } else if ((data.getFiles() == null || data.getFiles().isEmpty()) && TextUtils.isEmpty(data.getHyperlink())) {
            // Neither files nor a link: all four buttons are hidden. Handlers from an earlier bind
            // stay on the hidden buttons.
            holder.mDownloadButton.setVisibility(View.GONE);
            holder.mGoToLinkButton.setVisibility(View.GONE);
            holder.mDownloadButtonLarge.setVisibility(View.GONE);
            holder.mGoToButtonLarge.setVisibility(View.GONE);
        } else if (data.getFiles() != null && !data.getFiles().isEmpty() && TextUtils.isEmpty(data.getHyperlink())) {
            // Files but no link: only the large download button is shown, sending the first file's
            // URL.
            holder.mDownloadButton.setVisibility(View.GONE);
            holder.mGoToLinkButton.setVisibility(View.GONE);
            holder.mDownloadButtonLarge.setVisibility(View.VISIBLE);
            holder.mGoToButtonLarge.setVisibility(View.GONE);
            holder.mDownloadButtonLarge.setOnClickListener(view -> mItemClickListener.itemClicked(data.getFiles().get(0).getUrl(), holder.getAdapterPosition()));
        } else if ((data.getFiles() == null || data.getFiles().isEmpty()) && !TextUtils.isEmpty(data.getHyperlink())) {
            // A link but no files: only the large link button is shown, sending the hyperlink.
            holder.mDownloadButton.setVisibility(View.GONE);
            holder.mGoToLinkButton.setVisibility(View.GONE);
            holder.mDownloadButtonLarge.setVisibility(View.GONE);
            holder.mGoToButtonLarge.setVisibility(View.VISIBLE);
            holder.mGoToButtonLarge.setOnClickListener(view -> mItemClickListener.itemClicked(data.getHyperlink(), holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0.
        if (!mNotifications.isEmpty()) return mNotifications.size();
        else
            return 0;
    }

    /**
     * Appends rather than replaces. For example, 5 held notifications plus 3 new ones makes 8
     * rows.
     */
    public void setNotifications(List<com.o4s.honeywell.model.notifications.List> notifications) {
        mNotifications.addAll(notifications);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows, so the new read state appears only after the list is rebound.
     */
    public void setReadNotificationId(String id) {
        mReadNotificationId = id;
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        DTextView mHeadingText;
        DTextView mBodyText;
        TextView mClockText;
        RelativeLayout mDownloadButton;
        RelativeLayout mDownloadButtonLarge;
        RelativeLayout mGoToLinkButton;
        RelativeLayout mGoToButtonLarge;
        ConstraintLayout mItemContainerLayout;

        /**
         * Looks up each child view by id once, when the holder is created.
         */
        NotificationViewHolder(View itemView) {
            super(itemView);

            mHeadingText = itemView.findViewById(R.id.tv_notification_item_heading);
            mBodyText = itemView.findViewById(R.id.tv_notification_item_body);
            mClockText = itemView.findViewById(R.id.tv_clock_time);
            mDownloadButton = itemView.findViewById(R.id.btn_notification_download);
            mDownloadButtonLarge = itemView.findViewById(R.id.btn_notification_download_large);
            mGoToLinkButton = itemView.findViewById(R.id.btn_go_to_link);
            mGoToButtonLarge = itemView.findViewById(R.id.btn_go_to_link_large);
            mItemContainerLayout = itemView.findViewById(R.id.cl_notifcation_item);
        }
    }
}
