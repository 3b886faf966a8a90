/*
 * Recognises the equals, hashCode and toString signatures: equals qualifies through its parameter
 * type being java.lang.Object, the other two only when m() is empty, and the public check also
 * needs T().O().
 */
package Pa

import kotlin.collections.F_2

private fun r_2.hasObjectParameter(): Boolean {
    val type = F_2.n5(this.m())?.getType() as? j_2 ?: return false
    return (type.b() as? g_2)?.i()?.b() == "java.lang.Object"
}

private fun r_2.isObjectMethodSignature(): Boolean {
    return when (this.getName().b()) {
        "equals" -> this.hasObjectParameter()
        "hashCode", "toString" -> this.m().isEmpty()
        else -> false
    }
}

fun q_2.isStandardObjectMethod(): Boolean {
    return this.T().O() && this is r_2 && this.isObjectMethodSignature()
}
