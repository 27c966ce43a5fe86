/*
 * Routes event-bus calls through a single listener that the client app sets, so this code can post
 * events without depending on an event bus itself. Until setListenerFromClient or setListener
 * supplies a listener, every register, unregister and post call does nothing.
 */
package app.util

/**
 * EventBus 替代，提供了一个入口供客户端实现对 EventBus 的调用
 */
class EventBus2 {

    companion object {

        /**
         * One listener shared by the whole process; replacing it redirects all later calls, and
         * setting it to null turns them back into no-ops.
         */
        private var listener: EventBusListener? = null

        fun setListenerFromClient(eventBusListener: EventBusListener) {
            setListener(eventBusListener)
        }

        fun getListener(): EventBusListener? {
            return listener
        }

        fun setListener(listener: EventBusListener?) {
            EventBus2.listener = listener
        }

        @JvmStatic
        fun register(subscriber: Any) {
            getListener()?.register(subscriber)
        }

        @JvmStatic
        fun unregister(subscriber: Any) {
            getListener()?.unregister(subscriber)
        }

        @JvmStatic
        fun post(event: Any) {
            getListener()?.post(event)
        }

        @JvmStatic
        fun postSticky(event: Any) {
            getListener()?.postSticky(event)
        }
    }

    interface EventBusListener {

        /**
         * 注册
         * @param subscriber
         */
        fun register(subscriber: Any)

        /**
         * 取消注册
         * @param subscriber
         */
        fun unregister(subscriber: Any)

        /**
         * 发送事件
         * @param event
         */
        fun post(event: Any)

        /**
         * 发送粘性事件
         * @param event
         */
        fun postSticky(event: Any)

    }
}
