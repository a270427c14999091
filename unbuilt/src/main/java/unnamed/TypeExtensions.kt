/*
 * Casts the receiver to KTypeImpl, so other implementations throw; a null from its lookup falls
 * back to TypesJVMKt.
 */
package unnamed

import java.lang.reflect.Type

import kotlin.reflect.TypesJVMKt
import kotlin.reflect.jvm.internal.KTypeImpl

internal val KotlinTypeRef.javaType: Type
    get() = (this as KTypeImpl).ooOooO00() ?: TypesJVMKt.oOo0(this)
