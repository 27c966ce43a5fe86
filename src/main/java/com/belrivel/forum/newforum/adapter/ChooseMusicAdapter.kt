/*
 * Lists songs for the user to pick from one of two sources: the history kept by DraftDao, or the
 * songs found on the device by SongScanner. Calling updateHistroySongs or updateLocalSongs
 * replaces the whole list and redraws it. A row click passes its song to the listener set through
 * setMusicLisener, but only when the song's file still exists.
 */
package com.belrivel.forum.newforum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.chat.notify.SongScanner
import app.draft.DraftDao
import app.util.common.file.FileHelper
import app.core.util.time.TimeUtil
import com.belrivel.forum.R
import com.qianfanyun.base.BaseView
import com.wangjing.dbhelper.model.SongEntity

class ChooseMusicAdapter(var mContext: Context) : RecyclerView.Adapter<ChooseMusicAdapter.ChooseMusicHolder>() {
    /**
     * Can become null because the update methods assign their query results directly; getItemCount
     * treats null the same as an empty list.
     */
    private var songs: ArrayList<SongEntity>? = ArrayList()
    private var listener: MusicChoosedListener? = null
    override fun getItemCount(): Int {
        val size = if (songs == null || songs!!.isEmpty()) 0 else songs!!.size
        return size + 0
    }

    interface MusicChoosedListener {
        fun musicChoose(song: SongEntity)
    }

    fun setMusicLisener(listener: MusicChoosedListener) {
        this.listener = listener
    }

    fun updateHistroySongs() {
        songs = DraftDao.getHistorySongs() as ArrayList<SongEntity>?
        notifyDataSetChanged()
    }

    fun updateLocalSongs() {
        // Asks the media scanner to scan the external storage root before querying. The scan runs
        // asynchronously, so the query that follows reads the media store as it stands at that
        // moment.
        MediaScannerConnection.scanFile(mContext, Array(1){
            Environment.getExternalStorageDirectory().absolutePath
        }, null, null)
        songs = SongScanner.querySongs(mContext)
        notifyDataSetChanged()
    }

    class ChooseMusicHolder(view: View) : BaseView(view) {
        var tvMusicName: TextView = getView(R.id.tv_music_name)
        var tvMusicDesc: TextView = getView(R.id.tv_music_desc)
        var divider: View = getView(R.id.divider)
        var tvTime: TextView = getView(R.id.tv_time)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChooseMusicHolder, position: Int) {
        val song: SongEntity = songs!![position]
        holder.tvMusicName.text = song.title + ""
        holder.tvMusicDesc.text = song.singer + "-" + song.title
        holder.tvTime.text = TimeUtil.formatDuration(song.duration.toLong())
        // Hides the divider under the last row only.
        if (position == songs!!.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // A song whose file has been removed since it was listed is rejected with a toast, and
            // the listener is not called.
            if (!FileHelper.isFileExist(song.filePath)) {
                Toast.makeText(mContext, "该文件已被删除，请选择其他文件", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // With no listener set, a valid click does nothing.
            listener?.musicChoose(song)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMusicHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_music_info, parent, false)
        return ChooseMusicHolder(view)
    }
}
