package androidx.lifecycle

class v_2<T> : MutableLiveData<T>() {
    fun q(value: T) {
        setValue(value)
    }

    fun j(owner: LifecycleOwner, observer: Observer<T>) {
        observe(owner, observer)
    }
}
