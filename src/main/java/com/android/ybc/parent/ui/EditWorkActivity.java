/*
 * Builds and sends a homework answer. The upload token is fetched when the screen opens, and every
 * network and upload callback posts a Message to handler, so paths, addresses, buckethostname and
 * the views change only on the main thread. commit checks the input, then uploadNext sends
 * paths[addresses.size()]. Each result comes back as message 1 and adds one address before the
 * next upload, until the two lists are the same size and submit sends the PUT. Message 2 or 3 ends
 * the loading state. The grid adapter reads and edits paths directly.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.QiNiuYunTokenBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.Tools;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提交作业: the child's answer to a homework task, a text and pictures. The pictures are uploaded
 * to Qiniu one after another, then the text and their addresses are sent to the task's completion
 * record. A submission with neither text nor pictures is refused.
 */
public class EditWorkActivity extends BaseActivity {

    // Pictures a submission may carry.
    static final int MAX_PICTURES = 9;
    ImageView imgBack;
    TextView tvTitle, tvNumber, upload;
    EditText edit;
    RecyclerView recycler;
    GalleryAdapter adapter;
    /**
     * Defaults to 0 when the screen is started without the extra.
     */
    int id;
    String uuid;
    // Local paths of the picked pictures, and the addresses of those uploaded so far.
    List<String> paths = new ArrayList<>();
    /**
     * Invariant: addresses[i] is the uploaded address of paths[i], so addresses never grows past
     * paths.
     */
    List<String> addresses = new ArrayList<>();
    /**
     * The trimmed text taken at commit time; it is the text submit sends, even if the field is
     * edited during the uploads.
     */
    String taskDetail;
    /**
     * Stays "" until message 0 is handled, and every address is this text followed directly by the
     * key, with no separator added.
     */
    String buckethostname = "";//七牛云域名
    /**
     * Built once in initView and reused for each picture.
     */
    UploadManager uploadManager;

    /**
     * The extra names here must match the ones initView reads back.
     */
    public static void toActivity(Activity activity, int id, String uuid) {
        Intent intent = new Intent(activity, EditWorkActivity.class);
        intent.putExtra("resourceCompletionId", id);
        intent.putExtra("resourceCompletionUuid", uuid);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_work;
    }

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("resourceCompletionId", 0);
        uuid = getIntent().getStringExtra("resourceCompletionUuid");
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        edit = findViewById(R.id.edit);
        tvNumber = findViewById(R.id.tvNumber);
        recycler = findViewById(R.id.recycler);
        upload = findViewById(R.id.upload);
        tvTitle.setText("提交作业");

        // Three columns, so nine pictures fill three full rows.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GalleryAdapter();
        recycler.setAdapter(adapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The counter under the text shows the length against the field's 500-character limit.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit; for example, 12 characters show "12/500".
                tvNumber.setText(s.length() + "/500");
            }
        });
        upload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                commit();
            }
        });

        // These settings apply to each single put. The pictures still go one at a time, because
        // uploadNext waits for each result before starting the next.
        Configuration config = new Configuration.Builder()
                .connectTimeout(90)
                .useHttps(true)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)
                .responseTimeout(90)
                .build();
        uploadManager = new UploadManager(config);
    }

    @Override
    protected void initData() {
        // The upload token; the reply comes back as what 0.
        OkHttp.getInstance().runGet(this, Url.http + "qinniuyun/getUpToken", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // Posted instead of handled here, because this callback runs on an OkHttp thread.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picker's list; the add cell opened it with a limit of MAX_PICTURES minus the
            // pictures already picked, which keeps paths at nine or fewer.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (int i = 0; i < selectList.size(); i++) {
                String path = selectList.get(i).getPath();
                // From Android 10 the picker hands content URIs; they are resolved to files.
                if (path.startsWith("content://")) {
                    // The resolved file path goes into paths, and both Glide and the uploader's
                    // file-path put read it from there.
                    path = AddUserInfoActivity.getRealPathFromUri(context, Uri.parse(path));
                }
                paths.add(path);
            }
            // A full refresh, because the add cell may move or disappear once the count reaches
            // MAX_PICTURES.
            adapter.notifyDataSetChanged();
        }
    }

    private void commit() {
        // Trimming makes text of spaces only count as empty.
        taskDetail = edit.getText().toString().trim();
        // Blank text with two pictures passes, and so does text with no pictures; blank text with
        // no pictures is refused.
        if (taskDetail.isEmpty() && paths.isEmpty()) {
            ToastUtils.show("请输入作业内容或添加图片");
            return;
        }
        showLoading();
        // Cleared so that a new attempt after a failed upload starts again from the first picture
        // and re-uploads those already sent.
        addresses.clear();
        uploadNext();
    }

    /**
     * Uploads the first picture not yet uploaded, or submits once all are. Each upload result
     * comes back as what 1 with the address, or null when it failed.
     */
    private void uploadNext() {
        // With no pictures this is true at once (0 == 0), and only the text is sent; with three
        // pictures it becomes true after the third message 1.
        if (addresses.size() == paths.size()) {
            submit();
            return;
        }
        // Read from preferences, where message 0 stores it.
        String token = SharedPreferencesUtils.getQiNiuYunToken();
        if (token == null) {
            clearLoading();
            ToastUtils.show("图片上传失败");
            return;
        }
        // The next picture is the one at index addresses.size(). A null key leaves the stored name
        // to the service, and the key it returns in res becomes the address; the last null passes
        // no upload options.
        uploadManager.put(paths.get(addresses.size()), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                Message message = new Message();
                message.what = 1;
                // A failed upload or a missing response body is sent as null, which message 1
                // reads as failure; otherwise the address is the bucket host followed by the
                // returned key.
                message.obj = info.isOK() && res != null ? buckethostname + res.optString("key") : null;
                handler.sendMessage(message);
            }
        }, null);
    }

    /**
     * PUTs {id, uuid, taskDetail, completionResourceList:[{resourceType:"PICTURE", address}]} to
     * the completion record the details screen reads; the reply comes back as what 2.
     */
    private void submit() {
        JSONObject object = new JSONObject();
        try {
            // taskDetail may be "" when only pictures are sent.
            object.put("id", id);
            object.put("uuid", uuid);
            object.put("taskDetail", taskDetail);
            JSONArray resources = new JSONArray();
            for (int i = 0; i < addresses.size(); i++) {
                JSONObject resource = new JSONObject();
                resource.put("resourceType", "PICTURE");
                resource.put("address", addresses.get(i));
                resources.put(resource);
            }
            object.put("completionResourceList", resources);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // id and uuid go into the path as well as the body, addressing the same completion record
        // twice.
        OkHttp.getInstance().put(this, Url.http + "ybk-user-task-student/resourceCompletion/" + id + "/" + uuid, object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Sent with no obj, because a transport failure has no body to parse.
                handler.sendEmptyMessage(3);
            }
        });
    }

    // 0: upload token, 1: one picture uploaded, 2: submit reply, 3: submit request failed
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // data[0] holds both the upload token and the bucket host.
                    QiNiuYunTokenBean tokenBean = new Gson().fromJson((String) msg.obj, QiNiuYunTokenBean.class);
                    if (tokenBean.getCode().equals("A00000")) {
                        buckethostname = tokenBean.getData().get(0).getBuckethostname();
                        // Saved to preferences, which is where uploadNext reads the token.
                        SharedPreferencesUtils.putQiNiuToken(tokenBean.getData().get(0).getToken());
                    } else {
                        // Shows the server's message when the code is not "A00000"; the bucket
                        // host then stays unset.
                        ToastUtils.show(tokenBean.getMessage());
                    }
                    break;
                case 1:
                    // The loading ends here, and addresses keeps the pictures already uploaded
                    // until the next commit clears them.
                    if (msg.obj == null) {
                        clearLoading();
                        ToastUtils.show("图片上传失败");
                    } else {
                        // Appending keeps addresses in step with paths, and the next call then
                        // uploads the following picture.
                        addresses.add((String) msg.obj);
                        uploadNext();
                    }
                    break;
                case 2:
                    // Loading ends before the reply is parsed, so it closes whether or not the
                    // parse succeeds.
                    clearLoading();
                    try {
                        // An empty or non-JSON body throws here and is reported as a failed
                        // submission.
                        JSONObject reply = new JSONObject((String) msg.obj);
                        if (reply.optString("code").equals("A00000")) {
                            ToastUtils.show("提交成功");
                            // The details screen reloads in onResume and shows the work as submitted.
                            finish();
                        } else {
                            // Any code other than "A00000" keeps the screen open with the server's
                            // message, so the user can retry.
                            ToastUtils.show(reply.optString("message"));
                        }
                    } catch (JSONException e) {
                        ToastUtils.show("提交失败");
                    }
                    break;
                case 3:
                    clearLoading();
                    ToastUtils.show("提交失败");
                    break;
            }
        }
    };

    /**
     * The picked pictures (item_gallery), then an add cell while fewer than MAX_PICTURES are
     * picked. The delete mark drops a picture before submitting.
     */
    class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // This position exists only when getItemCount added the extra cell, that is, while
            // fewer than MAX_PICTURES are picked.
            if (position == paths.size()) {
                // Clears any pending Glide load on a recycled holder, so a late image cannot
                // overwrite the add icon.
                Glide.with(EditWorkActivity.this).clear(holder.imShowGallery);
                holder.imShowGallery.setImageResource(R.drawable.add_photo);
                holder.ivDel.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks only for the remaining room; for example, with four picked the
                        // picker allows five more.
                        Tools.galleryPictures(EditWorkActivity.this, MAX_PICTURES - paths.size());
                    }
                });
                return;
            }
            // Holders are recycled between picture cells and the add cell, so the add cell's click
            // listener must be removed here.
            holder.itemView.setOnClickListener(null);
            holder.ivDel.setVisibility(View.VISIBLE);
            // centerCrop fills the square cell from the local path.
            Glide.with(EditWorkActivity.this).load(paths.get(position)).centerCrop().into(holder.imShowGallery);
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because earlier removals shift items
                    // after binding; NO_POSITION during a layout change is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        paths.remove(pos);
                        // A full refresh, because removing from nine pictures brings back the add
                        // cell.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // 0 picked gives 1 cell (the add cell alone), 8 gives 9, and 9 gives 9 with no add
            // cell.
            return paths.size() < MAX_PICTURES ? paths.size() + 1 : paths.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imShowGallery, ivDel;

            ViewHolder(View itemView) {
                super(itemView);
                imShowGallery = itemView.findViewById(R.id.im_show_gallery);
                ivDel = itemView.findViewById(R.id.iv_del);
            }
        }
    }
}
