// Stand-in for the SDK's chat server: the handlers of one area (login, rooms, chat, …), each area in
// its own file, registered into the server when it starts (ChatServer.AREAS).
package chatserver

fun interface HandlerArea {
    fun register(server: ChatServer)
}
