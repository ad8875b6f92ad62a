/*
 * Lays out one subscription feature row inside an existing constraint layout: an icon at the top,
 * a title below it on the left, and a description beside the title filling the rest. Three
 * constraint objects in this package supply the positions, each linking to references created
 * here. invoke must run inside that layout's content, because the references come from its scope.
 */
package app.subscription

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components.TextComposables

class SubscriptionItemContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val imageRes: Int,
    private val title: String,
    private val description: String
) {

    @Composable
    operator fun invoke() {
        val layoutReference = layoutScope
        with(layoutReference) {
            // New references are made on every call, so each call lays out its own independent
            // trio within the shared scope.
            val (tvTitle, tvDescription, ivIcon) = createRefs()

            Icon(
                painter = painterResource(imageRes),
                contentDescription = "icon",
                modifier = Modifier.padding(end = 12.dp).constrainAs(
                    ref = ivIcon,
                    constrainBlock = ParentEdgesConstraint
                )
            )

            // The title's end links to the description's start and the description's start to the
            // title's end, making the two a horizontal chain below the icon.
            TextComposables.TextWithColor(
                text = title,
                modifier = Modifier.constrainAs(tvTitle, IconTitleConstraint(
                    ivIcon = ivIcon,
                    tvDescription = tvDescription
                ))
            )

            TextComposables.TextWithAlignment(
                text = description,
                modifier = Modifier.constrainAs(tvDescription, ColumnConstraintBlock(
                    tvTitle = tvTitle,
                    ivIcon = ivIcon
                ))
            )
        }
    }
}
