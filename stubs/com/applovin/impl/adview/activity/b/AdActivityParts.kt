// Stand-ins for renamed AppLovin ad-activity presenters (ad SDK, not rebuilt).
package com.applovin.impl.adview.activity.b

class a {
    companion object {
        fun a(target: a, value: String?) {}
    }
}

class e_2 {
    companion object {
        fun o(target: e_2, value: String?) {}
    }
}

class f_2 {
    companion object {
        fun u(target: f_2, value: String?) {}
    }
}
