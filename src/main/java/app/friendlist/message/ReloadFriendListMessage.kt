package app.friendlist.message

/**
 * 重新載入好友列表的事件
 * */
data class ReloadFriendListMessage(val success:Boolean = true)
