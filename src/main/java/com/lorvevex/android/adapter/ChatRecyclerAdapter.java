/*
 * Binds a list of AdapterChatBeans into rows of one shared layout. Self messages sit on the right
 * with a delivery status tick, and received messages sit on the left with the friend's avatar.
 * Each row's message type (text, image or video) decides which of the bubble, thumbnail, play
 * arrow and download arrow are visible, and Picasso loads thumbnails from local files or URLs.
 * Received media with no copy yet in the friend's folder under AppDirectory.CHAT_MEDIA shows a
 * download arrow. That arrow starts DownloadVideo or SaveReceivedImage and updates the row from
 * their callback. Static state in ChatKeys and ChatActivity (friend id, resize sizes, the
 * RecyclerView, last downloaded paths) is read and written throughout.
 */
package com.lorvevex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.AdapterChatBeans;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.chatcontents.chatutils.AsyncResponseChat;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.chatcontents.chatutils.DownloadVideo;
import com.lorvevex.android.chatcontents.chatutils.SaveReceivedImage;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.holders.ChatsRowHolder;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewLongClickListner;

import java.io.File;
import java.util.ArrayList;

/**
 * Every row inflates the same layout. getItemViewType returns the position itself, so each
 * position has its own view type and RecyclerView only rebinds a holder at the position it was
 * created for.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatsRowHolder> {
    /**
     * Receives the adapter position of any long-pressed text bubble or media thumbnail.
     */
    OnViewLongClickListner onViewLongClickListner;
    Context mContext;
    /**
     * Avatar URL of the chat partner, loaded into senderImage on every received row.
     */
    String userImageUrl;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * and the caller share one list, and remove() edits that same list.
     */
    ArrayList<AdapterChatBeans> adapterChatArray = new ArrayList<>();
    /**
     * Set from getItemViewType(position) at the start of every bind, which makes it equal to
     * position. initializeReceiveMessageView reads this field instead of a parameter, so the value
     * is only meaningful during the current bind.
     */
    private int pos;
    /**
     * Supplies the user's own profile picture for self rows.
     */
    MyPrefs myPrefs;
    /**
     * Read receipts count as on only when this equals "true" ignoring case. Null or any other text
     * makes status 2 and 3 rows show a single tick.
     */
    private final String readReceipt;

    public ChatRecyclerAdapter(ArrayList<AdapterChatBeans> adapterChatArray, Context mContext, String userImageUrl, String readReceipt, OnViewLongClickListner onViewLongClickListner) {
        this.userImageUrl = userImageUrl;
        this.adapterChatArray = adapterChatArray;
        this.onViewLongClickListner = onViewLongClickListner;
        this.mContext = mContext;
        myPrefs = new MyPrefs(mContext);
        this.readReceipt = readReceipt;
    }

    @Override
    public ChatsRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. Self and received
        // messages share this layout and differ only in what onBindViewHolder shows, aligns and
        // colours.
        View chatMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_row, parent, false);
        ChatsRowHolder chatsRowHolder = new ChatsRowHolder(chatMessageView);
        return chatsRowHolder;
    }

    /**
     * Shows only the text bubble. Received rows also hide the download arrow, tick and progress
     * bar. Self rows get their tick back from methodForUiHandling later in the same bind.
     */
    private void prepareViewForText(ChatsRowHolder holder, boolean isSelfMessage) {
        holder.chatImgMsg.setVisibility(View.GONE);
        holder.myMessage.setVisibility(View.VISIBLE);
        holder.arrowPlay.setVisibility(View.GONE);
        if (!isSelfMessage) {
            holder.arrowDown.setVisibility(View.GONE);
            holder.myTick.setVisibility(View.GONE);
            holder.chatProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the media views so a row without media URIs does not keep visibility left by a row
     * bound earlier on the same recycled views.
     */
    private void prepareViewForMediaToSolveDataMispositions(ChatsRowHolder holder, boolean isSelfMessage) {
        holder.chatImgMsg.setVisibility(View.GONE);
        holder.chatProgressBar.setVisibility(View.GONE);
        holder.arrowPlay.setVisibility(View.GONE);
        if (!isSelfMessage) {
            holder.arrowDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final ChatsRowHolder holder, final int position) {
        // Because getItemViewType returns its argument unchanged, pos equals position here; both
        // names are used below for the same item.
        pos = getItemViewType(position);
        // holder1 wraps the item view of the holder argument, so its instance fields, such as
        // timeTxtVw, senderImage and receiverImage, are read from this row's view.
        final ChatsRowHolder holder1 = new ChatsRowHolder(holder.itemView);

        //Get View as send message and view are same//
        ChatKeys.myMessageChat = holder1.myMessage;

        // Self messages get the right-aligned layout with status ticks; others get the
        // left-aligned layout with the friend's avatar.
        if (adapterChatArray.get(pos).isSelfMessage()) {

            //Add text bubble , various messages and also format them//
            initializeSendMessageView(holder1);

            switch (adapterChatArray.get(pos).getMessageType()) {

                case "text":

                    prepareViewForText(holder1, true);

                    holder1.myMessage.setText(adapterChatArray.get(pos).getMyMessage());
                    longPressAdapter(holder1, "text", position);
                    // Self text rows never offer a download, so the arrow is hidden here just as
                    // prepareViewForText hides it on received rows.
                    holder1.arrowDown.setVisibility(View.GONE);
                    holder1.myMessage.setText(adapterChatArray.get(position).getMyMessage());
                    break;

                case "image":
                    // A null thumbnail path hides every media view so nothing from an earlier bind
                    // of this row stays visible. The long-press listener is still attached below.
                    if (adapterChatArray.get(pos).getThumbUri() == null) {
                        prepareViewForMediaToSolveDataMispositions(holder1, true);
                    } else {
                        String holderUri = adapterChatArray.get(pos).getThumbUri();
                        holder1.chatImgMsg.setVisibility(View.VISIBLE);
                        holder1.arrowPlay.setVisibility(View.GONE);
                        holder1.myMessage.setVisibility(View.GONE);
                        holder1.arrowDown.setVisibility(View.GONE);
                        // For self images the thumbnail URI is a local file path and is loaded as
                        // a File. picassoUploadSender attaches the open-on-click listener only
                        // once the load succeeds.
                        File imgFile = new File(holderUri);
                        picassoUploadSender(adapterChatArray
                                .get(position), mContext, imgFile, holder1);

                    }
                    longPressAdapter(holder1, "image", position);
                    break;

                case "video":
                    if (adapterChatArray.get(pos).getThumbUri() == null) {
                        prepareViewForMediaToSolveDataMispositions(holder1, true);
                    } else {
                        final String holderVdoThumb = adapterChatArray.get(pos).getThumbUri();
                        File myVdoFile = new File(holderVdoThumb);
                        picassoUploadSender(adapterChatArray
                                .get(position), mContext, myVdoFile, holder1);
                        // Copied into a final local so the anonymous listener can capture it,
                        // because the pos field is rewritten by the next bind.
                        final int posVideo = pos;
                        holder1.arrowDown.setVisibility(View.GONE);
                        // The play arrow is made visible by picassoUploadSender's success
                        // callback, not here, so it appears only after the thumbnail loads.
                        // playSentVideo then opens getFileUri as a local file.
                        holder1.arrowPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playSentVideo(adapterChatArray.get(posVideo), mContext);
                            }
                        });
                    }
                    longPressAdapter(holder1, "video", position);
                    break;
            }
            // The status is read from the database by message id on every bind of a self row. It
            // runs after the type-specific setup, so the bubble background and tick it sets are
            // the ones that remain.
            methodForUiHandling(getCurrentMsgStatus(adapterChatArray.get(position).getMsgId()), holder1);
            holder1.timeTxtVw.setText(adapterChatArray.get(pos).getMsgTime());

        } else {
            //Add text bubble , various messages and also format them//

            initializeReceiveMessageView(holder1);
            // Received rows show the friend's avatar and hide the user's own.
            holder1.senderImage.setVisibility(View.VISIBLE);
            holder1.receiverImage.setVisibility(View.GONE);
            // A failed load shows ic_user, and the 200x200 resize keeps the decoded avatar small.
            Picasso.with(mContext)
                    .load(userImageUrl)
                    .error(R.mipmap.ic_user)
                    .resize(200, 200)
                    .into(holder1.senderImage);
            switch (adapterChatArray.get(pos).getMessageType()) {
                case "text":
                    prepareViewForText(holder1, false);
                    // Black text matches the white bubble set by initializeReceiveMessageView.
                    holder1.myMessage.setTextColor(Color.BLACK);
                    holder1.myMessage.setText(adapterChatArray.get(position).getMyMessage());
                    longPressAdapter(holder1, "text", position);
                    break;
                case "image":
                    // Received media carries no delivery status, so the tick is hidden in both
                    // branches.
                    holder1.myTick.setVisibility(View.GONE);
                    // Both URIs are required. The file URI names the local copy and the download
                    // source, and the thumbnail URI is the preview shown until the download is
                    // done.
                    if (adapterChatArray.get(pos).getThumbUri() == null || adapterChatArray.get(pos).getFileUri() == null) {
                        prepareViewForMediaToSolveDataMispositions(holder1, false);
                    } else {
                        holder1.myMessage.setVisibility(View.GONE);
                        holder1.chatProgressBar.setVisibility(View.GONE);
                        holder1.arrowPlay.setVisibility(View.GONE);
                        holder1.chatImgMsg.setVisibility(View.VISIBLE);
                        // The click listener is cleared first so a handler left by an earlier bind
                        // cannot open another message's file. It is set again only when the local
                        // copy exists.
                        holder1.chatImgMsg.setOnClickListener(null);
                        String fileName = ChatManager.getFilenameFromUrl(adapterChatArray.get(position).getFileUri());
                        // The local copy is looked up in the friend's folder. For example,
                        // friendId "42" and fileName "pic.jpg" give CHAT_MEDIA + "/42/pic.jpg" as
                        // the path opened on click.
                        if (ChatManager.isMediaFileExists(ChatKeys.friendId, fileName)) {

                            final String mediaPath = AppDirectory.CHAT_MEDIA + "/" + ChatKeys.friendId + "/" + fileName;
                            holder1.arrowDown.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(new File(mediaPath))
                                    .resize(ChatKeys.chatResizeImageWidth, ChatKeys.chatResizeImageHeight)
                                    .error(R.mipmap.ic_user)
                                    .centerCrop()
                                    .into(holder1.chatImgMsg);
                            holder1.chatImgMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openMediaOnClick(mediaPath);

                                }
                            });

                        } else {
                            // No local copy yet: picassoUploadReceiver shows the remote thumbnail
                            // with a download arrow.
                            picassoUploadReceiver(adapterChatArray
                                    .get(position), mContext, holder1, position);
                        }
                    }
                    longPressAdapter(holder1, "image", position);
                    break;
                case "video":
                    holder1.myTick.setVisibility(View.GONE);
                    if (adapterChatArray.get(pos).getThumbUri() == null || adapterChatArray.get(pos).getFileUri() == null) {
                        prepareViewForMediaToSolveDataMispositions(holder1, false);
                    } else {
                        holder1.chatProgressBar.setVisibility(View.GONE);
                        String holderVdoThumb = adapterChatArray.get(position).getThumbUri();
                        holder1.myMessage.setVisibility(View.GONE);
                        holder1.chatImgMsg.setVisibility(View.VISIBLE);

                        Logger.LogError("POSITION", "In adapter " + position);
                        Logger.LogError("POS","In adapter "+pos);

                        Logger.LogError("VDO", "Fileurl in adapter " + adapterChatArray.get(position).getFileUri() + " ");
                        String vdoFileName = ChatManager.getFilenameFromUrl(adapterChatArray.get(position).getFileUri());
                        Logger.LogError("VDO", "Filename in adapter " + vdoFileName + "");
                        // The video is already downloaded. The thumbnail comes from thumbUri, and
                        // the play arrow opens the local copy under the friend's folder.
                        if (ChatManager.isMediaFileExists(ChatKeys.friendId, vdoFileName)) {
                            String vdoPath = AppDirectory.CHAT_MEDIA + "/" + ChatKeys.friendId + "/" + vdoFileName;
                            holder1.arrowDown.setVisibility(View.GONE);
                            holder1.chatImgMsg.setVisibility(View.VISIBLE);
                            Picasso.with(mContext)
                                    .load(holderVdoThumb)
                                    .error(R.mipmap.ic_user)
                                    .resize(ChatKeys.chatResizeImageWidth, ChatKeys.chatResizeImageHeight)
                                    .centerCrop()
                                    .into(holder1.chatImgMsg);
                            holder1.arrowPlay.setVisibility(View.VISIBLE);
                            final String finalHolderUriVdo = vdoPath;
                            holder1.arrowPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    // The file is passed as a content URI with a read grant so the
                                    // external player can open the app's own file.
                                    intent.setDataAndType(ChatManager.getContentUri(mContext, new File(finalHolderUriVdo)), "video/*");
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    mContext.startActivity(intent);
                                }
                            });

                        } else {

                            // No local video yet, so the download-arrow state from
                            // picassoUploadReceiver is used.
                            picassoUploadReceiver(adapterChatArray
                                    .get(position), mContext, holder1, position);
                        }
                    }
                    longPressAdapter(holder1, "video", position);
                    break;
            }

        }
    }

    /**
     * Chooses the long-press target by type; image and video share the thumbnail handler.
     */
    private void longPressAdapter(ChatsRowHolder holder, String type, final int position) {
        switch (type) {

            case "text":
                // Text rows listen on the whole bubble layout and return false, so the long press
                // is not reported as consumed. Media rows return true from their thumbnail
                // listener.
                holder.chatRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onViewLongClickListner.setOnViewLongClickListner(position);
                        v.setSelected(true);
                        return false;
                    }
                });
                break;
            case "image":
                longPressImage(holder, position);
                break;
            case "video":
                longPressImage(holder, position);
                break;
        }
    }

    private void longPressImage(final ChatsRowHolder holder, final int position) {
        holder.chatImgMsg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onViewLongClickListner.setOnViewLongClickListner(position);
                v.setSelected(true);
                return true;
            }
        });
    }

    /**
     * Turns a status string into a bubble background and tick icon. For example, "1" gives the
     * sent bubble with a single tick, and "3" with readReceipt "TRUE" gives the seen bubble with a
     * white double tick.
     */
    private void methodForUiHandling(String currentMsgStatus, ChatsRowHolder holder) {
        holder.myTick.setVisibility(View.VISIBLE);
        int currentStatus;
        // Any text other than "0" to "3" maps to -1, which no case below handles, so the tick
        // stays visible with whatever background and icon it had before. A null status makes this
        // switch throw NullPointerException.
        switch (currentMsgStatus) {
            case "0":
                currentStatus = 0;
                break;
            case "1":
                currentStatus = 1;
                break;
            case "2":
                currentStatus = 2;
                break;
            case "3":
                currentStatus = 3;
                break;
            default:
                currentStatus = -1;
                break;
        }
        switch (currentStatus) {
            case 0:
                holder.chatMessageInsideBubbleLinearLayout.setBackgroundResource(R.mipmap.not_sent);
                holder.myMessage.setTextColor(Color.WHITE);
                Logger.LogError("Case0", "Yes");
                holder.myTick.setBackgroundResource(R.mipmap.ic_blue_clock);

                break;

            case 1:
                holder.chatMessageInsideBubbleLinearLayout.setBackgroundResource(R.mipmap.sent);
                holder.myMessage.setTextColor(Color.WHITE);
                Logger.LogError("Case1", "Yes");
                holder.myTick.setBackgroundResource(R.mipmap.ic_single_tick);
                break;
            case 2:

                holder.chatMessageInsideBubbleLinearLayout.setBackgroundResource(R.mipmap.received);
                holder.myMessage.setTextColor(Color.WHITE);

                // Status 2 shows the blue double tick only when read receipts are on; otherwise it
                // shows the single tick.
                if (readReceipt != null && readReceipt.equalsIgnoreCase("true")) {
                    holder.myTick.setBackgroundResource(R.mipmap.ic_double_tick_blue);
                } else {
                    holder.myTick.setBackgroundResource(R.mipmap.ic_single_tick);
                }

                break;
            // With read receipts off, status 3 looks exactly like status 2 without receipts: the
            // received bubble and a single tick.
            case 3:

                holder.myMessage.setTextColor(Color.WHITE);
                if (readReceipt != null && readReceipt.equalsIgnoreCase("true")) {
                    holder.myTick.setBackgroundResource(R.mipmap.ic_double_tick_white);
                    holder.chatMessageInsideBubbleLinearLayout.setBackgroundResource(R.mipmap.seen);
                } else {
                    holder.chatMessageInsideBubbleLinearLayout.setBackgroundResource(R.mipmap.received);
                    holder.myTick.setBackgroundResource(R.mipmap.ic_single_tick);

                }

                break;
        }
    }

    private String getCurrentMsgStatus(String msgId) {
        // A new DataBaseCurdOperation is built on each call, which means once for every self-row
        // bind.
        DataBaseCurdOperation dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        return dataBaseCurdOperation.getChatStatus(msgId);

    }

    /**
     * Removes the first element equal to data. data must be in the list, because indexOf returns
     * -1 otherwise and ArrayList.remove(-1) throws IndexOutOfBoundsException. notifyItemRemoved
     * updates only that row.
     */
    public void remove(AdapterChatBeans data) {
        int position = adapterChatArray.indexOf(data);
        adapterChatArray.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder runs for
     * each new position and no holder carries state from a different message.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps the default implementation, so items have no stable ids (RecyclerView.NO_ID).
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Loads a local file into the row's thumbnail and finishes the row's state in the Picasso
     * callback.
     */
    private void picassoUploadSender(AdapterChatBeans adapterChatPojoSender, Context context, final File myFile, final ChatsRowHolder holderSender) {
        holderSender.chatImgMsg.setVisibility(View.VISIBLE);
        final AdapterChatBeans finalAdapterChatPojoSender = adapterChatPojoSender;
        Picasso
                .with(context)
                .load(myFile)
                .error(R.mipmap.ic_user)
                .resize(ChatKeys.chatResizeImageWidth, ChatKeys.chatResizeImageHeight)
                .centerCrop()
                .into(holderSender.chatImgMsg, new Callback() {
                    @Override
                    public void onSuccess() {
                        // ChatKeys.isChatMediaApiCall is cleared by the first successful sender
                        // thumbnail load after it was set. On that load the progress bar is left
                        // as it is; on later loads it is hidden.
                        if (!ChatKeys.isChatMediaApiCall) {
                            holderSender.chatProgressBar.setVisibility(View.GONE);
                        } else {
                            if (ChatKeys.pubStatus == 0) {
                            }
                            ChatKeys.isChatMediaApiCall = false;
                        }
                        // Videos get the play arrow, while images get a click that opens the same
                        // local file as an image.
                        if (finalAdapterChatPojoSender.getMessageType().equals("video")) {
                            holderSender.arrowPlay.setVisibility(View.VISIBLE);
                            holderSender.arrowDown.setVisibility(View.GONE);
                        } else {
                            holderSender.chatImgMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openMediaOnClick(myFile.getAbsolutePath());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {

                            // When the sender thumbnail fails to load while its file is still
                            // readable, the activity's adapter is set on its RecyclerView again,
                            // which rebinds every visible row.
                            if (myFile.canRead()) {
                                ChatActivity.mRecyclerView.setAdapter(ChatActivity.chatRecyclerAdapter);
                            }
                    }
                });
    }

    /**
     * Shows a received media thumbnail from its remote URI with a download arrow. The image and
     * video branches differ in what the download does and in when the click listener is attached.
     */
    private void picassoUploadReceiver(final AdapterChatBeans adapterChatPojoReceiver, final Context context, final ChatsRowHolder holderReceiver, final int position) {
        String strUri = adapterChatPojoReceiver.getThumbUri();
        final String imgThumbUrl = strUri;

        holderReceiver.chatImgMsg.setVisibility(View.VISIBLE);
        if (adapterChatPojoReceiver.getMessageType().equals("video")) {
            String vdoFileName = ChatManager.getFilenameFromUrl(adapterChatPojoReceiver.getFileUri());
            final String finalVdoFileName = vdoFileName;
            final String holderUriVideoThumbnail = imgThumbUrl;
            // Starts from the not-downloaded state: download arrow shown, play arrow hidden, no
            // click on the image.
            uploadReceiverVdoViewInitialize(holderReceiver);
            holderReceiver.arrowPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up by index when the click happens, so the path comes
                    // from whatever item sits at that position at that moment.
                    playReceivedVideo(adapterChatArray
                            .get(position), mContext);
                }
            });
            final AdapterChatBeans finalAdapterChatPojoReceiver = adapterChatPojoReceiver;
            Picasso.with(mContext).
                    load(holderUriVideoThumbnail)
                    .resize(ChatKeys.chatResizeImageWidth, ChatKeys.chatResizeImageHeight)
                    .centerCrop()
                    .error(R.mipmap.ic_user)
                    .into(holderReceiver.chatImgMsg, new Callback() {
                        @Override
                        public void onSuccess() {
                            holderReceiver.chatProgressBar.setVisibility(View.GONE);
                            // For a received video, the download arrow gets its click listener
                            // once the thumbnail load finishes, whether it succeeds or fails.
                            holderReceiver.arrowDown.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Repoints holderReceiver's view fields to the holder
                                    // currently shown at position, since the holder captured by
                                    // this listener may belong to an earlier bind. The null check
                                    // below then guards the reassigned fields.
                                    initializeViewsAfterClick(holderReceiver, position);
                                    if (holderReceiver.chatProgressBar != null
                                            && holderReceiver.arrowDown != null && holderReceiver.chatImgMsg != null) {
                                        holderReceiver.chatProgressBar.setVisibility(View.VISIBLE);
                                        holderReceiver.arrowDown.setVisibility(View.GONE);
                                        holderReceiver.chatImgMsg.setOnClickListener(null);
                                        final String holderUri = finalAdapterChatPojoReceiver.getFileUri();
                                        // DownloadVideo receives the file URI, the friend id and
                                        // the file name; its callback returns the local path of
                                        // the downloaded file.
                                        DownloadVideo videoDownloadTask = new DownloadVideo(mContext, new AsyncResponseChat() {
                                            @Override
                                            public void processFinish(String callbackResponse) {
                                                holderReceiver.chatProgressBar.setVisibility(View.GONE);
                                                // Kept in a static ChatActivity field that every
                                                // finished video download overwrites.
                                                ChatActivity.localVdoPathReceiver = callbackResponse;
                                                File file = new File(ChatActivity.localVdoPathReceiver);
                                                // A download counts as complete only if its byte
                                                // length equals ChatKeys.fileSize. For example, with
                                                // fileSize 5000000 a 4200000-byte file is deleted,
                                                // and the download arrow shows again so the user can
                                                // retry.
                                                if (file.exists() && (file.length() == ChatKeys.fileSize)) {
                                                    holderReceiver.arrowPlay.setVisibility(View.VISIBLE);
                                                    holderReceiver.chatProgressBar.setVisibility(View.GONE);
                                                } else {
                                                    holderReceiver.arrowPlay.setVisibility(View.GONE);
                                                    File fileDel = new File(ChatActivity.localVdoPathReceiver);
                                                    fileDel.delete();
                                                    holderReceiver.chatProgressBar.setVisibility(View.GONE);
                                                    holderReceiver.arrowDown.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });

                                        videoDownloadTask.execute(holderUri.toString(), ChatKeys.friendId, finalVdoFileName);
                                    }


                                }
                            });
                        }

                        @Override
                        public void onError() {
                            onSuccess();
                        }
                    });


        } else {
            // Image branch: the download arrow is visible at once, and the thumbnail callbacks do
            // nothing.
            holderReceiver.arrowPlay.setVisibility(View.GONE);
            holderReceiver.arrowDown.setVisibility(View.VISIBLE);
            String imageThumbUriHolder = imgThumbUrl;
            final AdapterChatBeans finalAdapterChatPojoReceiver = adapterChatPojoReceiver;
            Picasso.with(mContext).
                    load(imageThumbUriHolder)
                    .resize(ChatKeys.chatResizeImageWidth, ChatKeys.chatResizeImageHeight)
                    .centerCrop()
                    .error(R.mipmap.ic_user)
                    .into(holderReceiver.chatImgMsg, new Callback() {
                        @Override
                        public void onSuccess() {
                        }


                        @Override
                        public void onError() {
                        }
                    });
            // Unlike the video branch, this download listener is attached right away rather than
            // after the thumbnail loads.
            holderReceiver.arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializeViewsAfterClick(holderReceiver, position);
                    if (holderReceiver.chatProgressBar != null
                            && holderReceiver.arrowDown != null && holderReceiver.chatImgMsg != null) {
                        holderReceiver.chatProgressBar.setVisibility(View.VISIBLE);
                        holderReceiver.arrowDown.setVisibility(View.GONE);
                        holderReceiver.chatImgMsg.setOnClickListener(null);
                        final String holderUri = finalAdapterChatPojoReceiver.getFileUri();
                        // SaveReceivedImage receives only the file URI; its callback returns the
                        // saved local path.
                        SaveReceivedImage saveImageTask = new SaveReceivedImage(mContext, new AsyncResponseChat() {
                            @Override
                            public void processFinish(final String callbackResponse) {
                                holderReceiver.chatProgressBar.setVisibility(View.GONE);
                                holderReceiver.arrowDown.setVisibility(View.GONE);
                                ChatActivity.localImagePathReceiver = callbackResponse;
                                File file = new File(ChatActivity.localImagePathReceiver);
                                // On success the image reloads and opens the local copy on click.
                                // On failure a server-problem toast is shown and the download
                                // arrow stays hidden from the earlier steps.
                                if (file.exists()) {
                                    holderReceiver.arrowDown.setVisibility(View.GONE);
                                    holderReceiver.chatProgressBar.setVisibility(View.GONE);
                                    // holderUri is the remote file URI, so the row now shows the
                                    // full image rather than the thumbnail, while clicks open the
                                    // saved local file.
                                    picassoUploadReceiverAfterDownload(mContext, callbackResponse, holderUri, holderReceiver);
                                    holderReceiver.chatImgMsg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openMediaOnClick(callbackResponse);
                                        }
                                    });
                                } else {
                                    holderReceiver.chatImgMsg.setVisibility(View.VISIBLE);
                                    holderReceiver.chatProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        saveImageTask.execute(holderUri);

                    }

                }
            });

        }

    }

    /**
     * Plays this bean's video from the friend's folder under AppDirectory.CHAT_MEDIA.
     */
    private void playReceivedVideo(AdapterChatBeans adapterChatBeans, Context mContext) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The path is built the same way as in onBindViewHolder: CHAT_MEDIA, then the friend id,
        // then the file name taken from the bean's file URI.
        String vdoPath = AppDirectory.CHAT_MEDIA + "/" + ChatKeys.friendId + "/" + ChatManager.getFilenameFromUrl(adapterChatBeans.getFileUri());
        intent.setDataAndType(ChatManager.getContentUri(mContext, new File(vdoPath)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (adapterChatArray != null) ? adapterChatArray.size() : 0;
    }

    /**
     * Points the view fields of holderReceiver at the views of the holder currently
     * shown at position. The row must be laid out, because findViewHolderForAdapterPosition
     * returns null for a position that has no attached view. Nothing is reassigned unless all five
     * fields are already non-null.
     */
    private void initializeViewsAfterClick(ChatsRowHolder holderReceiver, int position) {
        if (holderReceiver.chatProgressBar != null
                && holderReceiver.arrowDown != null
                && holderReceiver.chatImgMsg != null &&
                holderReceiver.myMessage != null
                && holderReceiver.arrowPlay != null) {
            // Each assignment repeats the findViewHolderForAdapterPosition lookup. If no holder is
            // attached at position, the lookup returns null and the .itemView access throws
            // NullPointerException.
            holderReceiver.chatProgressBar = (ProgressBar) refreshViewHolder(position).itemView
                    .findViewById(R.id.chatUploadProgress);

            holderReceiver.arrowDown = (ImageView) refreshViewHolder(position).itemView
                    .findViewById(R.id.arrow_down);


            holderReceiver.chatImgMsg = (ImageView) refreshViewHolder(position).itemView
                    .findViewById(R.id.chat_img);
            holderReceiver.myMessage = (TextView) refreshViewHolder(position).itemView.findViewById(R.id.myMessage);
            holderReceiver.arrowPlay = (ImageView) refreshViewHolder(position).itemView.findViewById(R.id.arrow_play);
        }
    }

    /**
     * Sets the not-downloaded video state: play arrow hidden, download arrow and thumbnail shown,
     * and no click on the thumbnail.
     */
    private void uploadReceiverVdoViewInitialize(ChatsRowHolder holderReceiver) {
        holderReceiver.arrowPlay.setVisibility(View.GONE);
        holderReceiver.arrowDown.setVisibility(View.VISIBLE);
        holderReceiver.chatImgMsg.setVisibility(View.VISIBLE);
        holderReceiver.chatImgMsg.setOnClickListener(null);
    }

    /**
     * Uses the static RecyclerView held by ChatActivity, so that activity's field must point to
     * the list this adapter is attached to.
     */
    private ChatsRowHolder refreshViewHolder(int position) {
        return (ChatsRowHolder) ChatActivity.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The click that opens the saved file is attached only when the load succeeds; a failed load
     * leaves whatever listener the caller set.
     */
    private void picassoUploadReceiverAfterDownload(Context context, final String myFile, String holderUri, ChatsRowHolder holderReceiver) {
        Picasso.with(context)
                .load(holderUri)
                .resize(ChatKeys.chatResizeImageWidth, ChatKeys.chatResizeImageHeight)
                .error(R.mipmap.ic_user)
                .centerCrop()
                .into(holderReceiver.chatImgMsg, new Callback() {
                    @Override
                    public void onSuccess() {
                        holderReceiver.chatImgMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openMediaOnClick(myFile);
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });


    }

    private void openMediaOnClick(String mediaUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(ChatManager.getContentUri(mContext, new File(mediaUri)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    private void playSentVideo(AdapterChatBeans adapterChatPojoVdo, Context mContext) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // Gets the video file from the sdcard
        File scCardVideoPath = new File(adapterChatPojoVdo.getFileUri());
        intent.setDataAndType(ChatManager.getContentUri(mContext, scCardVideoPath), "video/mp4");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    /**
     * Self-row layout: the user's own avatar is shown, the friend's is hidden, and the bubble and
     * time block are right-aligned.
     */
    private void initializeSendMessageView(ChatsRowHolder holder) {
        holder.senderImage.setVisibility(View.GONE);
        holder.receiverImage.setVisibility(View.VISIBLE);
        // When the picture preference is null or empty, the literal text "null" is loaded instead,
        // which shows the ic_user error image.
        if (myPrefs.getProfilePic() != null && !myPrefs.getProfilePic().equals("")) {
            Picasso.with(mContext)
                    .load(myPrefs.getProfilePic())
                    .error(R.mipmap.ic_user)
                    .resize(200, 200)
                    .into(holder.receiverImage);
        } else {
            Picasso.with(mContext)
                    .load("null")
                    .error(R.mipmap.ic_user)
                    .resize(200, 200)
                    .into(holder.receiverImage);
        }

        // One params object is shared by the bubble and the time block, since both align to the
        // right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.RIGHT;
        holder.chatMessageInsideBubbleLinearLayout.setLayoutParams(params);
        holder.linearMainWithTime.setLayoutParams(params);

    }

    /**
     * Received-row layout: the bubble is left-aligned, white and has black text, and the time sits
     * at the right.
     */
    private void initializeReceiveMessageView(ChatsRowHolder holder) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.LEFT;
        holder.chatMessageInsideBubbleLinearLayout.setLayoutParams(params);
        holder.chatMessageInsideBubbleLinearLayout.setBackgroundResource(R.drawable.white_bubble);
        holder.myMessage.setTextColor(Color.BLACK);
        // A fresh params object is made because changing the gravity of the shared instance to
        // RIGHT would also move the bubble that already holds it.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        holder.msgTimeLinearLayout.setLayoutParams(params);
        // Reads the pos field, so it relies on onBindViewHolder having set pos for this row before
        // calling here.
        holder.timeTxtVw.setText(adapterChatArray.get(pos).getMsgTime());
    }


}
