// Stand-in for building Play Billing QueryProductDetailsParams from its builder, under the
// obfuscated name the tree calls.
package v3

import com.android.billingclient.api.QueryProductDetailsParams
import mb.c_2

fun f_2(builder: c_2): QueryProductDetailsParams = builder.builder.build()
