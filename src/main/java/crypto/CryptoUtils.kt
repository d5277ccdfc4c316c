/*
 * Turns strings into AES/CBC ciphertext encoded as Base64, and turns that text back into the
 * string. Both methods use the same fixed key and IV. encrypt pads the UTF-8 bytes with spaces and
 * decrypt trims them off, so NoPadding always sees whole 16-byte blocks.
 */
package crypto

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun encrypt(value: String): String {
        val initializationVector = "hjklsdfg78903456".toByteArray()
        val ivSpec = IvParameterSpec(initializationVector)
        val skeySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
        val encString: String
        var cipher: Cipher? = null

        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding")
        } catch (e: Exception) {
        }

        // The empty check runs after the cipher lookup, so empty input is rejected even when the
        // lookup succeeded.
        if (value.isEmpty()) {
            throw Exception("Empty string")
        }

        try {
            // If getInstance failed, cipher is null and the NullPointerException here is rewrapped
            // below as an "[encrypt]" exception.
            cipher!!.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
            // pad with spaces up to a whole AES block
            var padString = value
            // A 5-byte value gets 16 - 5 = 11 spaces. A 16-byte value gets 16 - 0 = 16 spaces,
            // which adds a whole extra block.
            val padLength = 16 - padString.toByteArray(charset("UTF-8")).size % 16
            for (i in 0 until padLength) {
                padString += " "
            }
            val cipherText = cipher.doFinal(
                padString.toByteArray(
                    charset("UTF-8")
                )
            )
            encString = Base64.encodeToString(cipherText, Base64.DEFAULT)
        } catch (e: Exception) {
            throw Exception("[encrypt] " + e.message + " {" + value + "}")
        }

        // Swapping '+' and '/' for '-' and '_' keeps the text free of those two characters, and
        // decrypt reverses the swap.
        return encString.replace('+', '-').replace('/', '_')
    }


    fun decrypt(value: String): String {
        val initializationVector = "hjklsdfg78903456".toByteArray()
        val ivSpec = IvParameterSpec(initializationVector)
        val skeySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
        var decrypted: ByteArray?
        var cipher: Cipher? = null
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding")
        } catch (e: Exception) {
        }

        var padString = value
        // This undoes the character swap from encrypt before Base64 decoding.
        padString = padString.replace('-', '+')
        padString = padString.replace('_', '/')
        if (padString.isEmpty()) {
            throw Exception("Empty string")
        }

        try {
            cipher!!.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
            // With NoPadding, ciphertext whose length is not a multiple of 16 makes doFinal throw,
            // and that error is rewrapped as "[decrypt]".
            decrypted = cipher.doFinal(Base64.decode(padString, Base64.DEFAULT))
        } catch (e: Exception) {
            throw Exception("[decrypt] " + e.message + " {" + padString + "}")
        }

        // The trim drops every leading or trailing character up to ' ', so whitespace at the ends
        // of the original is lost along with the padding.
        return String(decrypted!!, Charset.forName("UTF-8")).trim { it <= ' ' }
    }
}
