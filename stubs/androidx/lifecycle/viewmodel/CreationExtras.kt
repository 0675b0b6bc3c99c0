// Stand-in for AndroidX lifecycle's CreationExtras.Key.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    interface Key<T>
}
