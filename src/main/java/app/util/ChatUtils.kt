package app.util

import com.google.android.gms.internal.measurement.oa_2
import com.tormetix.model.local.ChatModel
import java.util.Random
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.b_2
import kotlinx.coroutines.flow.i_2
import uf.s0_2
import uf.w_2
import uf.z0_2
import x5.l2_2
import x5.n2_2
import xf.h_2
import xf.l_2

object ChatUtils : n1.c_2.c_3, l2_2 {

  /**
   * Returns the growing prefixes of the whitespace-separated words of `str`.
   */
  fun cumulativeWords(str: String): ArrayList<String> {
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

  @Suppress("UNCHECKED_CAST")
  inline fun <T> flowWithContext(
    flow: i_2<T>,
    context: w_2
  ): b_2<T> {
    // A Job in the context would tie the flow to another lifecycle, so it is rejected before any
    // wrapping.
    require(context.N(z0_2.b_2.c) == null) { "Flow context cannot contain job in it. Had $context" }
    // An empty context changes nothing, so the flow is returned as is.
    if (context == ef.g_2.c) {
      return flow
    }

    return if (flow is l_2<*>) {
      // Flows that can fuse take the context directly instead of adding a second wrapping layer.
      flow.b(context, -3, wf.f_2.SUSPEND) as b_2<T>
    } else {
      h_2(flow, context)
    }
  }

  fun randomInt(min: Int, max: Int): Int {
    val rand = Random()
    // Both bounds are inclusive: min 1 and max 3 give 1, 2 or 3; max below min makes the bound
    // non-positive and nextInt throws.
    return rand.nextInt(max - min + 1) + min;
  }

  fun asCoroutineDispatcher(executor: Executor): s0_2 {
    return s0_2(executor)
  }


  /**
   * Uses the first word of names with up to two words, otherwise all words but the last;
   * falls back to the phone number when there is no name.
   */
  fun getDisplayName(model: ChatModel): String {
    return if (model.name.isNullOrEmpty()) {
      model.phoneNumber
    } else {
      val s = model.name!!.split("\\s".toRegex())
      // "Ann Lee" gives "Ann", while "Ann Marie Lee" gives "Ann Marie".
      if (s.size <= 2)
        s[0]
      else s.subList(0, s.size - 1).joinToString(separator = " ")
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> getJavaClass(kClass: qf.b_2<T>): Class<T> {
    return (kClass as lf.c_2).a() as Class<T>
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> toBoxedClass(kClass: qf.b_2<T>): Class<T> {
    val javaClass = getJavaClass(kClass) as Class<*>
    // Primitive class objects are mapped to their boxed types so the result can be used with
    // object values, for example int to Integer.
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

  override fun E(): Any? {
    val flagList = n2_2.a
    return oa_2.d.E().f()
  }

  override fun a(configuration: n1.c_2.b_2): n1.c_2 {
    return o1.d_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
  }
}
