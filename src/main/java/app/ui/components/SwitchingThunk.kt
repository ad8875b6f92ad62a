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
                // Throws on an empty list.
                return l[0].b()
            }
            1 -> {
                return JsonWrapper.createParser(source as cf.a_2)
            }
            3 -> {
                return parseColoredSegments(source as String)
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
                // Every kind other than 0 to 4 expects a zi.r1_2.
                val scs = source as zi.r1_2
                // A null b passes null to zi.p1_2.b.
                val listOfnull = scs.b?.typeParametersSerializers()?.map { it.descriptor }
                return zi.p1_2.b(listOfnull)
            }
        }
    }
}
