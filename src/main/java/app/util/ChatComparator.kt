/*
 * Orders ChatModel objects by lastActivity, newest first, with null activity sorted last.
 */
package app.util

import com.tormetix.model.local.ChatModel
import java.util.Comparator

class ChatComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return CommonUtils.compareNullable((o2 as ChatModel).lastActivity, (o1 as ChatModel).lastActivity)
    }

}
