// Stand-in for AppLovin MAX's error; NoFill is the answer to every load here.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}

internal object NoFill : MaxError {
    override val code = 204
    override val message = "No Fill"
}
