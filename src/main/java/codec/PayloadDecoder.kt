package codec

import crypto.CryptoUtils

/**
 * Opens the encoded payloads the app ships (asset name/name.json "data"); the encoding is the
 * project's own CryptoUtils cipher, so this only delegates to CryptoUtils.decrypt.
 */
object PayloadDecoder {
    /**
     * Output and failures are those of CryptoUtils.decrypt.
     */
    fun decode(data: String): String = CryptoUtils.decrypt(data)
}
