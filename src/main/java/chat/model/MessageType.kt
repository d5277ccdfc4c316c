/*
 * Lists the nine kinds of entry a chat message can have.
 */
package chat.model

enum class MessageType {
    Header,
    Text,
    Photo,
    Sticker,
    Voice,
    UnSend,
    VoiceCall,
    VideoCall,
    Blocked
}
