/*
 * Binds RecentFile rows for a recent-files list, choosing between two layouts inside the same view
 * by file type. Image-type entries show a horizontal grid backed by a nested
 * RecentImageFileAdapter whose clicks are forwarded to this adapter's item listener. Other types
 * show a single icon, name, size and folder description. The two areas are toggled by visibility,
 * so every bind sets both.
 */
package com.lorvaria.cleaner.nature.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.R
import com.lorvaria.base.bean.clean.RecentFile
import unnamed.StringResolver

class RecentFilesAdapter protected constructor() : BaseQuickAdapter<RecentFile, BaseViewHolder>(0) {

    /**
     * The date and the mask_item child click are bound for every row before branching on file
     * type.
     */
    public override fun convert(holder: BaseViewHolder, file: RecentFile) {
        val ivFileIcon: ImageView = holder.getView(R.id.iv_file_icon)
        val rvResItemImages: RecyclerView = holder.getView(R.id.rv_recent_file_images)
        val groupFileInfo: Group = holder.getView(R.id.group_file_info)
        holder.setText(R.id.tv_date, file.date)
        // Registers mask_item as a child view whose clicks reach the adapter's item-child click
        // listener instead of the row click.
        holder.addOnClickListener(R.id.mask_item)
        // This branch builds the description from the folder name and the file count, then shows
        // the image list and hides the file-info group.
        if (file.fileType == StringResolver.decode("")) {
            holder.setText(R.id.tv_desc, StringResolver.decode("") + file.folderName + StringResolver.decode("") + file.fileCount + "")
            // A new inner adapter is created on each bind from this file's imageList, so a
            // recycled row never keeps the previous row's images.
            val recentImageFileAdapter = RecentImageFileAdapter(file.imageList)
            // forward clicks on the inner image list to this adapter's listener
            recentImageFileAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClickListener.onItemClick(adapter, view, position)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
            rvResItemImages.adapter = recentImageFileAdapter
            rvResItemImages.visibility = View.VISIBLE
            groupFileInfo.visibility = View.GONE
        } else {
            if (file.fileType == StringResolver.decode("")) {
                // AppUtils parses the package at filePath; when it returns null, the generic APK
                // icon and the stored fileName are used instead.
                val apkInfo = AppUtils.getApkInfo(file.filePath)
                if (apkInfo != null) {
                    ivFileIcon.setImageDrawable(apkInfo.icon)
                    holder.setText(R.id.tv_file_name, apkInfo.name)
                } else {
                    ivFileIcon.setImageResource(R.drawable.ic_recent_apk_file_icon)
                    holder.setText(R.id.tv_file_name, file.fileName)
                }
            } else if (file.fileType == StringResolver.decode("")) {
                ivFileIcon.setImageResource(R.drawable.ic_document_compress)
                holder.setText(R.id.tv_file_name, file.fileName)
            }
            // Non-image rows show the folder name, and the group and list visibilities are the
            // inverse of the image branch.
            holder.setText(R.id.tv_desc, StringResolver.decode("") + file.folderName)
            holder.setText(R.id.tv_file_size, file.fileSize)
            groupFileInfo.visibility = View.VISIBLE
            rvResItemImages.visibility = View.GONE
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
