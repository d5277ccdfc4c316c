/*
 * Provides stateless helpers for splitting words and display names, applying a coroutine context
 * to a Flow, picking random integers and mapping Kotlin classes to boxed Java classes. The object
 * is also a SupportSQLiteOpenHelper.Factory, so it can be passed wherever a factory is expected.
 * Each create call hands the configuration to a new framework factory. The object keeps no state,
 * so its methods can be called in any order.
 */
package app.util

import com.tormetix.model.local.ChatModel
import java.util.Random
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext

object ChatUtils : SupportSQLiteOpenHelper.Factory {

  /**
   * Returns the growing prefixes of the whitespace-separated words of `str`.
   */
  fun cumulativeWords(str: String): ArrayList<String> {
    // The regex matches a single whitespace character, so runs of spaces yield empty tokens: "a
    // b" splits into a, empty, b and gives "a", "a ", "a  b". An empty string gives [""]. For "a b
    // c" the result is "a", "a b", "a b c"; each prefix is rebuilt from word 0.
    val splitStr = str.split("\\s".toRegex())
    val list = arrayListOf<String>()
    splitStr.forEachIndexed { index, _ ->
      if (index == 0)
        list.add(splitStr[index])
      else {
        var temp = splitStr[0]
        for (i in 1..index) {
          temp += " "
          temp += splitStr[i]
        }
        list.add(temp)
      }
    }

    return list
  }

  @OptIn(InternalCoroutinesApi::class)
  @Suppress("UNCHECKED_CAST")
  inline fun <T> flowWithContext(
    flow: Flow<T>,
    context: CoroutineContext
  ): Flow<T> {
    // A context holding a Job makes require throw IllegalArgumentException before the flow is
    // touched.
    require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
    if (context == EmptyCoroutineContext) {
      return flow
    }

    // A fusible flow takes the context through fuse; any other flow is wrapped with flowOn.
    return if (flow is FusibleFlow<*>) {
      flow.fuse(context, -3, BufferOverflow.SUSPEND) as Flow<T>
    } else {
      flow.flowOn(context)
    }
  }

  fun randomInt(min: Int, max: Int): Int {
    val rand = Random()
    // Both bounds are inclusive: for min 3 and max 5, nextInt(3) gives 0..2, so the result is
    // 3..5. If max < min, the bound is not positive and nextInt throws IllegalArgumentException.
    return rand.nextInt(max - min + 1) + min;
  }

  fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
    return executor.asCoroutineDispatcher()
  }


  /**
   * Uses the first word of names with up to two words, otherwise all words but the last;
   * falls back to the phone number when there is no name.
   */
  fun getDisplayName(model: ChatModel): String {
    // A null or empty name falls back to the phone number, and a missing phone number gives "".
    // "Ann Lee" becomes "Ann" and "Ann Marie Lee" becomes "Ann Marie".
    return if (model.name.isNullOrEmpty()) {
      model.phoneNumber.orEmpty()
    } else {
      val s = model.name!!.split("\\s".toRegex())
      if (s.size <= 2)
        s[0]
      else s.subList(0, s.size - 1).joinToString(separator = " ")
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getJavaClass(kClass: kotlin.reflect.KClass<T>): Class<T> {
    // The Java class is read through Kotlin's internal class-based container interface instead of
    // KClass.java.
    return (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass as Class<T>
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : Any> toBoxedClass(kClass: kotlin.reflect.KClass<T>): Class<T> {
    val javaClass = getJavaClass(kClass) as Class<*>
    // Non-primitive classes are returned unchanged. Primitives are matched by their Java name, so
    // Int::class, whose Java class is "int", maps to java.lang.Integer.
    return (if (!javaClass.isPrimitive) {
      javaClass
    } else when (javaClass.name) {
      "boolean" -> Boolean::class.javaObjectType
      "char" -> Char::class.javaObjectType
      "byte" -> Byte::class.javaObjectType
      "short" -> Short::class.javaObjectType
      "int" -> Int::class.javaObjectType
      "float" -> Float::class.javaObjectType
      "long" -> Long::class.javaObjectType
      "double" -> Double::class.javaObjectType
      "void" -> Void::class.java
      else -> javaClass
    }) as Class<T>
  }

  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    // Each call builds a new framework factory, so no helper or configuration is shared between
    // calls.
    return FrameworkSQLiteOpenHelperFactory().create(configuration)
  }
}
