package com.jalmelia.fakeimess

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.crop.CropDialog
import pickphoto.PickPhotoDialogFragment
import java.io.File
import org.robolectric.Robolectric
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.create.CreateChatFragment
import app.ui.base2.PickMemberFragment
import app.chat3.ChatActionsDialog
import app.confirmationdialog.ConfirmationDialogFragment
import app.ui.listeners.CreateMemberFragment
import chat.friendlist.coroutines.ChatListFragment
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.AppTestSupport.waitFor
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    /** Home -> tile 1 -> chat home. */
    private fun openChatHome(): MainActivity {
        acceptPolicy()
        val activity = launchPastSplash()
        val list = views<RecyclerView>(fragmentView(activity)).first()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llRoot).performClick()
        idle()
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        val tabs = views<com.google.android.material.tabs.TabLayout>(fragmentView(activity)).first()
        assertEquals(4, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        return activity
    }

    private fun allFragments(activity: MainActivity): List<Fragment> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    private inline fun <reified T : Fragment> fragment(activity: MainActivity): T = allFragments(activity).filterIsInstance<T>().last()

    /** Taps row [index] of the list popup shown last. */
    private fun tapPopupRow(index: Int) {
        val popup = shadowOf(AppTestSupport.app).latestListPopupWindow
        val row = popup.listView!!.adapter.getView(index, null, popup.listView)
        views<View>(row).first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /** FAB -> create menu entry [index] -> fill the fields -> save. */
    private fun createChat(activity: MainActivity, menuIndex: Int, name: String, phone: String, fill: (CreateChatFragment) -> Unit = {}): CreateChatFragment {
        activity.findViewById<View>(R.id.faWa).performClick()
        idle()
        tapPopupRow(menuIndex)
        val dialog = fragment<CreateChatFragment>(activity)
        idle()
        dialog.binding.edName.setText(name)
        dialog.binding.edPhone.setText(phone)
        fill(dialog)
        dialog.binding.tvSubtitle.performClick()
        idle(600)
        return dialog
    }

    private fun chatList(activity: MainActivity): RecyclerView = fragment<ChatListFragment>(activity).binding.recyclerView

    /** The chat rows as the list binds them (the footer row left out): name text -> row view. */
    private fun chatRows(activity: MainActivity): Map<String, View> {
        val list = chatList(activity)
        idle()
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 }.associate { index ->
            val holder = adapter.createViewHolder(list, 1)
            adapter.bindViewHolder(holder, index)
            holder.itemView.findViewById<TextView>(R.id.tvName).text.toString() to holder.itemView
        }
    }

    /** In the open create dialog: "add member" -> popup entry [index]. */
    private fun addMemberMenu(activity: MainActivity, index: Int) {
        fragment<CreateChatFragment>(activity).binding.imAddMember.performClick()
        idle()
        tapPopupRow(index)
    }

    @Test
    fun groupWithANewAndAnExistingMemberIsSavedAndListed() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        assertEquals(listOf("+100200"), rows("SELECT phone FROM ChatDbModel WHERE name = 'Anna Test'"))
        createChat(activity, 1, "Team", "") {
            addMemberMenu(activity, 0)
            val member = fragment<CreateMemberFragment>(activity)
            member.binding.edName.setText("Bob Member")
            member.binding.tvSubtitle.performClick()
            idle(600)
            addMemberMenu(activity, 1)
            val picker = fragment<PickMemberFragment>(activity)
            idle()
            val row = picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            views<View>(row).first { it.hasOnClickListeners() }.performClick()
            picker.binding.subtitleText.performClick()
            idle()
            assertEquals(listOf("Bob Member", "Anna Test"), it.viewModel.chat!!.members.map { m -> m.name })
        }
        val teamId = rows("SELECT id FROM ChatDbModel WHERE name = 'Team' AND groupChat = 1").single()
        assertEquals(listOf("Anna Test", "Bob Member"), rows("SELECT name FROM ChatDbModel WHERE groupId = ? ORDER BY name", teamId))
        assertEquals(listOf("Header"), rows("SELECT messageType FROM MessageDb WHERE chatId = ?", teamId))
        assertTrue(waitFor { chatRows(activity).keys == setOf("Anna Test", "Team") })
    }

    /** Long-presses the chat row [name] and taps entry [index] of the actions sheet. */
    private fun longPressAction(activity: MainActivity, name: String, index: Int, label: String) {
        chatRows(activity).getValue(name).findViewById<View>(R.id.llRoot).performLongClick()
        idle()
        val row = fragment<ChatActionsDialog>(activity).binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
        assertTrue(views<TextView>(row).any { it.text.toString() == label })
        row.performClick()
        idle(600)
    }

    @Test
    fun longPressEditRenamesTheContact() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        longPressAction(activity, "Anna Test", 0, "Edit chat")
        val dialog = fragment<CreateChatFragment>(activity)
        assertEquals("Anna Test", dialog.binding.edName.text.toString())
        dialog.binding.edName.setText("Anna Edited")
        dialog.binding.tvSubtitle.performClick()
        idle(600)
        assertEquals(listOf("Anna Edited"), rows("SELECT name FROM ChatDbModel"))
        assertTrue(waitFor { chatRows(activity).keys == setOf("Anna Edited") })
    }

    @Test
    fun longPressMutesBlocksAndDeletesAChat() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        val id = rows("SELECT id FROM ChatDbModel").single()
        longPressAction(activity, "Anna Test", 2, activity.getString(R.string.mute_notification))
        assertEquals(listOf("1", "0"), rows("SELECT mute FROM ChatDbModel UNION ALL SELECT isBlock FROM ChatDbModel"))
        assertEquals(View.VISIBLE, chatRows(activity).getValue("Anna Test").findViewById<View>(R.id.imMute).visibility)
        longPressAction(activity, "Anna Test", 3, activity.getString(R.string.block))
        assertEquals(listOf("1", "1"), rows("SELECT mute FROM ChatDbModel UNION ALL SELECT isBlock FROM ChatDbModel"))
        longPressAction(activity, "Anna Test", 1, "Delete chat")
        val confirm = fragment<ConfirmationDialogFragment>(activity)
        assertEquals(activity.getString(R.string.action_delete), confirm.binding.btPositive.text.toString())
        confirm.binding.btPositive.performClick()
        idle(600)
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
        assertEquals(emptyList<String>(), rows("SELECT id FROM MessageDb WHERE chatId = ?", id))
        assertTrue(waitFor { chatRows(activity).isEmpty() })
    }

    @Test
    fun blacklistedNamesAreRefusedForContactAndMember() {
        val activity = openChatHome()
        val banned = rows("SELECT name FROM InvalidNameDb").first()
        val dialog = createChat(activity, 0, "$banned Smith", "+100200")
        assertEquals(activity.getString(R.string.msg_add_invalid_name), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.msg_add_invalid_name), dialog.binding.inputLayout.error.toString())
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
        dialog.binding.tvTitle.performClick()
        idle()
        createChat(activity, 1, "Team", "") {
            addMemberMenu(activity, 0)
            val member = fragment<CreateMemberFragment>(activity)
            member.binding.edName.setText(banned)
            ShadowToast.reset()
            member.binding.tvSubtitle.performClick()
            idle(600)
            assertEquals(activity.getString(R.string.msg_add_invalid_name), ShadowToast.getTextOfLatestToast())
            assertTrue(member.dialog!!.isShowing)
            assertTrue(it.viewModel.chat!!.members.isEmpty())
        }
    }

    @Test
    fun groupWithoutMembersIsRefused() {
        val activity = openChatHome()
        val dialog = createChat(activity, 1, "Team", "")
        assertEquals(activity.getString(R.string.msg_add_more_member), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
    }

    /** The device's media store (not part of the app): one images table, files under external storage. */
    class DeviceMediaStore : ContentProvider() {
        private val db by lazy {
            SQLiteDatabase.create(null).apply {
                execSQL("CREATE TABLE images(_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT, date_added INTEGER, _data TEXT, bucket_id INTEGER, bucket_display_name TEXT)")
            }
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String = "image/png"
        private fun where(uri: Uri, sel: String?) = uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" } ?: sel
        override fun query(uri: Uri, projection: Array<String>?, sel: String?, args: Array<String>?, order: String?): Cursor =
            db.query("images", projection, where(uri, sel), if (uri.lastPathSegment?.toLongOrNull() != null) null else args, null, null, order)
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val v = ContentValues(values)
            v.put("_data", File(Environment.getExternalStorageDirectory(), "Pictures/" + v.getAsString("_display_name")).absolutePath)
            v.put("bucket_id", 7)
            v.put("bucket_display_name", "Pictures")
            return ContentUris.withAppendedId(uri, db.insert("images", null, v))
        }
        override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, sel: String?, args: Array<String>?) = 0
    }

    /** Puts a PNG into the media store as the gallery app would. */
    private fun putPhoto(name: String, color: Int): Uri {
        val resolver = AppTestSupport.app.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        })!!
        val file = File(resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The store serves the file's bytes (Robolectric's resolver stream, no file descriptors).
        shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    @Test
    fun avatarPickerListsMediaStorePhotosAndTheCropGivesAFile() {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The device's GPU texture limit, which the cropper asks EGL for (no EGL under Robolectric).
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val first = putPhoto("a.png", Color.RED)
        val second = putPhoto("b.png", Color.BLUE)
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200") {
            it.binding.btBack.performClick()
            idle()
            val picker = fragment<PickPhotoDialogFragment>(activity)
            assertTrue(waitFor { picker.mAdapter.itemCount == 2 })
            assertEquals(setOf(first, second), picker.viewModel.selectedPhotos.map { p -> p.uri }.toSet())
            picker.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.let { row -> views<View>(row).first { v -> v.hasOnClickListeners() } }.performClick()
            idle()
            val crop = fragment<CropDialog>(activity)
            assertTrue(waitFor { crop.binding.cropImageView.wholeImageRect != null })
            crop.binding.chooseButton.performClick()
            assertTrue(waitFor { it.viewModel.chat!!.avatar != null })
            assertTrue(File(it.viewModel.chat!!.avatar!!).length() > 0)
        }
        val avatar = rows("SELECT avatar FROM ChatDbModel").single()
        assertTrue(avatar, File(avatar).length() > 0)
    }
}
