// Stand-in for the Unity game and the Android device it runs on: the program's start. It starts the
// chat server stand-in on loopback (selling what its goods.tsv lists), launches the game's activity
// under Robolectric as Android's launcher does (optionally with a deep link), then plays the game's
// part: it reads the game's calls from standard input, one a line, makes each on the main thread and
// prints what it returns (every UnitySendMessage is printed by UnityPlayer), and what the app opens in
// another app or asks permission for and each notification it posts. It also takes the device's and the
// player's part:
//
//   [Class.]method arg …   a method of the game's activity or of com.prinenix.networktest.CustomAct,
//                          static or on UnityPlayer.currentActivity (string[] arguments: a,b,c)
//   server                 prints the chat server stand-in's three addresses
//   screen FILE.png        draws the screen (windows, then a toast while it lasts) to a PNG
//   tap X Y                taps the top window at (X, Y) pixels
//   type TEXT              types TEXT into the focused text field of the top window
//   back                   presses the back key; goes back from another app in front to this one
//   answer FILE            the other app in front (gallery, camera, crop) answers with FILE
//   allow, deny            answers the permission request in front
//   wait MS                runs the main looper and background work for MS milliseconds
//
// Built with the tests (it runs under Robolectric); see the README's start command.
package com.unity3d.player

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatServer
import chatserver.UserHandlers
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class UnityStart {

    private lateinit var server: ChatServer
    private val helpers = HashMap<Class<*>, Any>()

    @Test
    fun play() {
        server = ChatServer(Integer.getInteger("start.socketPort", 0), Integer.getInteger("start.httpPort", 0))
        UserHandlers.putGoodsFile(server)
        try {
            val game = Class.forName(System.getProperty("start.activity", GAME_ACTIVITY))
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            System.getProperty("start.deeplink")?.takeIf { it.isNotEmpty() }?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            intent.setClass(ApplicationProvider.getApplicationContext(), game)
            Device.report = ::println
            Device.launch(intent)
            Device.idle(100)
            println("started ${game.name}; chat server ${server.httpBaseUrl}")
            generateSequence { readLine() }.forEach { line ->
                val command = line.trim()
                if (command.isEmpty() || command.startsWith("#")) return@forEach
                println("> $command")
                try {
                    run(command)
                } catch (e: Throwable) {
                    val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                    println("error: $cause")
                    if (System.getProperty("start.trace") != null) cause.printStackTrace(System.out)
                }
                Device.idle(50)
            }
        } finally {
            Device.reset()
            server.stop()
        }
    }

    private fun run(command: String) {
        val word = command.substringBefore(' ')
        val rest = command.substringAfter(' ', "")
        when (word) {
            "server" -> println("httpBaseUrl=${server.httpBaseUrl}\nroomSocketBaseUrl=${server.roomSocketBaseUrl}\nimSocketBaseUrl=${server.imSocketBaseUrl}")
            "wait" -> Device.idle(rest.trim().toLong())
            "screen" -> screen(File(rest.trim()))
            "tap" -> rest.trim().split(Regex("\\s+")).map { it.toFloat() }.let { tap(it[0], it[1]) }
            "type" -> type(rest)
            "back" -> if (!Device.closeOther()) back()
            "answer" -> Device.answer(File(rest.trim()))
            "allow", "deny" -> Device.answerPermissions(word == "allow")
            else -> call(word, if (rest.isBlank()) emptyList() else rest.trim().split(Regex("\\s+")))
        }
    }

    /** Calls a method of the game: on the activity's class first, then on the network tools. */
    private fun call(name: String, args: List<String>) {
        val className = name.substringBeforeLast('.', "")
        val methodName = name.substringAfterLast('.')
        val classes = if (className.isEmpty()) {
            listOf(UnityPlayer.currentActivity?.javaClass ?: Class.forName(GAME_ACTIVITY), Class.forName(NET_TOOLS))
        } else {
            listOf(Class.forName(if ('.' in className) className else qualified(className)))
        }
        val method = classes.asSequence().flatMap { it.methods.asSequence() }
            .firstOrNull { it.name == methodName && it.parameterCount == args.size }
            ?: error("no method $name with ${args.size} arguments")
        val target = if (Modifier.isStatic(method.modifiers)) null else receiver(method)
        val result = method.invoke(target, *method.parameterTypes.mapIndexed { i, type -> convert(args[i], type) }.toTypedArray())
        if (method.returnType != Void.TYPE) println("= ${describe(result)}")
    }

    private fun qualified(simpleName: String) =
        listOf(GAME_ACTIVITY, NET_TOOLS).first { it.endsWith(".$simpleName") }

    private fun receiver(method: Method): Any {
        val activity = UnityPlayer.currentActivity
        if (activity != null && method.declaringClass.isInstance(activity)) return activity
        return helpers.getOrPut(method.declaringClass) { method.declaringClass.getDeclaredConstructor().newInstance() }
    }

    private fun convert(arg: String, type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> arg.toInt()
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> arg.toLong()
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> arg.toBoolean()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> arg.toFloat()
        Array<String>::class.java -> arg.split(',').toTypedArray()
        else -> if (arg == "null") null else arg
    }

    private fun describe(value: Any?): String = when (value) {
        is Array<*> -> value.joinToString(prefix = "[", postfix = "]")
        else -> value.toString()
    }

    private fun screen(file: File) {
        val bitmap = Device.screenshot()
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path} ${bitmap.width}x${bitmap.height} (${Device.top?.javaClass?.name})")
    }

    private fun tap(x: Float, y: Float) {
        println("tapped ${Device.tap(x, y)?.let { describeView(it) } ?: "nothing"}")
    }

    private fun describeView(view: android.view.View) =
        view.javaClass.simpleName + (if (view.id > 0) " " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "")

    private fun type(text: String) {
        val field = Device.topView().findFocus() as? EditText ?: error("no text field has the focus")
        field.text.insert(field.selectionStart.coerceAtLeast(0), text)
    }

    private fun back() {
        val view = Device.topView()
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    companion object {
        const val GAME_ACTIVITY = "com.seldelio.CustomActivity"
        const val NET_TOOLS = "com.prinenix.networktest.CustomAct"

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(UnityStart::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
