/*
 * Zero-argument thunk whose kind picks how source is used. Kind 0 runs source as an action, 1
 * makes a parser through JsonWrapper, and 2 opens a fixed web link from the Context; both 0 and 2
 * return Unit. Kind 3 parses a string into a map, 4 returns b() of the first list element, and any
 * other kind builds from a serializer's type-parameter descriptors.
 */
package app.ui.components

import android.content.Context
import android.graphics.Color
import androidx.datastore.preferences.protobuf.k1_2
import com.lorvavia.app.ui.screen.navigation.openWebLink
import com.lorvavia.app.utils.JsonWrapper

class SwitchingThunk(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {

        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val l = source as List<xf.p_2>
                return l[0].b()
            }
            1 -> {
                return JsonWrapper.createParser(source as cf.a_2)
            }
            // Expects one head[name(hex)]tail block. A non-empty head or tail becomes a key with a
            // null value, and name maps to the colour from Color.parseColor. Example:
            // a[x(#FF0000)]b gives a, x and b in that order. A missing bracket or parenthesis
            // makes substring throw.
            3 -> {
                val map = mutableMapOf<String, j1.x_2?>()
                val s = source as String
                val start = s.indexOf('[')
                val end = s.indexOf(']')
                val sub1 = s.substring(start, end)
                val head = s.substring(0, start)
                if (head.isNotEmpty()) map[head] = null
                val block = s.substring(start, end)
                if (block.isNotEmpty()) {
                    val l = block.indexOf('(')
                    val r = block.indexOf(')')
                    val name = block.substring(1, l)
                    val hex = block.substring(l + 1, r)
                    map[name] = j1.x_2(k1_2.f(Color.parseColor(hex)))
                }
                val tail = s.substring(end + 1)
                if (tail.isNotEmpty()) map[tail] = null
                return map
            }
            2 -> {
                val ctx = source as Context
                openWebLink(ctx, "https://vendor.example/privacy-policy")
                return Unit
            }
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = source as () -> Any?
                action()
                return Unit
            }
            else -> {
                val scs = source as zi.r1_2
                val listOfnull = scs.b?.typeParametersSerializers()?.map { it.descriptor }
                return zi.p1_2.b(listOfnull)
            }
        }
    }
}
