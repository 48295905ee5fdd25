// Stand-in for the app's REST server: every AppServices endpoint, in memory, on a localhost MockWebServer.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ThreadLocalRandom

/** An account. adminAccept, endSubscription and inSubscribe change only when test code sets them. */
class User(
    var id: Int, var type: String, var name: String, var email: String, var mobile: String,
    var password: String, var cityId: Int, var categoryId: Int, var verificationCode: String,
    var verificationStatus: String = "false", var resetCode: String = "", var resetChecked: Boolean = false,
    var token: String = "", var profileImage: String = "", var status: String = "active",
    var adminAccept: String = if (type == "client") "true" else "false", var subscriptionId: Int = 0,
    var inSubscribe: Boolean = false, var endSubscription: Boolean = type != "client",
)

/** name is the key in StubServer.uploads; the image is served at <base>uploads/<name>. */
class ServiceImage(var id: Int, var name: String)

class Service(
    var id: Int, var ownerId: Int, var title: String = "", var description: String = "", var lat: String = "",
    var lng: String = "", var categoryId: Int = 0, var cityId: Int = 0, var providerNumber: String = "",
    var employeeNumber: String = "", var priceFrom: String = "", var priceTo: String = "",
    val images: MutableList<ServiceImage> = mutableListOf(),
)

class ContactMessage(var mobile: String, var name: String, var message: String)

/** A bank transfer for a package, as sent; nothing here ever accepts it. */
class Transfer(
    var userId: Int, var packageId: String, var bankId: String, var bankName: String, var amount: String,
    var transferNumber: String, var transferDate: String, var transferOwner: String,
    var receiptName: String, var receipt: ByteArray,
)

object StubServer {
    const val PAGE_SIZE = 10
    val users = LinkedHashMap<String, User>() // by mobile
    val services = LinkedHashMap<Int, Service>()
    val favourites = HashMap<Int, LinkedHashSet<Int>>() // user id -> service ids
    val messages = mutableListOf<ContactMessage>()
    val transfers = mutableListOf<Transfer>()
    val uploads = HashMap<String, ByteArray>()
    /** cities, categories, banks, packages, settings: from stubserver/data.json */
    val data: JsonObject = StubServer::class.java.getResourceAsStream("/stubserver/data.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    var baseUrl = ""
        private set
    private var server: MockWebServer? = null
    private var seq = 0
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private const val UNAUTHENTICATED = "Unauthenticated: please log in again"
    private const val TAKEN = "This mobile number is already registered"
    private const val MISMATCH = "The passwords do not match"

    @Synchronized
    fun start(): String {
        if (server == null) {
            val s = MockWebServer()
            s.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = handle(request)
            }
            s.start(InetAddress.getByName("localhost"), 0)
            server = s
            baseUrl = s.url("/").toString()
            System.setProperty("myservices.baseUrl", baseUrl)
        }
        return baseUrl
    }

    private class FilePart(val filename: String, val bytes: ByteArray)

    @Synchronized
    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val seg = url.pathSegments
        val id = seg.getOrElse(1) { "" }
        if (seg[0] == "uploads") {
            val bytes = uploads[id] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(Buffer().write(bytes))
                .setHeader("Content-Type", URLConnection.guessContentTypeFromName(id) ?: "application/octet-stream")
        }
        // one map for the query string, form fields and text parts: the app sends the same keys either way
        val p = HashMap<String, String>()
        url.queryParameterNames.forEach { p[it] = url.queryParameter(it).orEmpty() }
        val files = mutableListOf<FilePart>()
        val type = r.getHeader("Content-Type").orEmpty()
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.body.clone().readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                val kv = it.split('=', limit = 2)
                p[dec(kv[0])] = dec(kv.getOrElse(1) { "" })
            }
        } else if (type.startsWith("multipart/")) {
            MultipartReader(r.body.clone(), type.toMediaType().parameter("boundary")!!).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val cd = part.headers["Content-Disposition"].orEmpty()
                    val name = Regex("\\bname=\"([^\"]*)\"").find(cd)?.groupValues?.get(1).orEmpty()
                    val filename = Regex("\\bfilename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1)
                    val bytes = part.body.readByteArray()
                    if (filename == null) p[name] = String(bytes) else files += FilePart(filename, bytes)
                }
            }
        }
        // the app sends "-1" for an optional field left empty: no value
        listOf("email", "employee_number").forEach { if (p[it] == "-1") p[it] = "" }
        val auth = r.getHeader("Authorization")
        val me = users.values.find { it.token.isNotEmpty() && auth == "Bearer ${it.token}" }
        val answer = when (seg[0]) {
            "register" -> register(p)
            "checkRegisterCode" -> users[p["mobile"]]?.takeIf { it.verificationCode == p["code"] }?.let {
                it.verificationStatus = "true"
                if (it.token.isEmpty()) it.token = newToken()
                ok(userJson(it), "Your account is activated")
            } ?: no("Wrong activation code", nobody())
            "login" -> users[p["mobile"]]?.takeIf { it.password == p["password"] }?.let {
                if (it.token.isEmpty()) it.token = newToken()
                ok(userJson(it), "Logged in")
            } ?: no("Wrong mobile number or password", nobody())
            "forget_password" -> users[p["mobile"]]?.let {
                it.resetCode = code4()
                it.resetChecked = false
                ok(it.resetCode.toInt(), "A reset code was sent")
            } ?: no("This mobile number is not registered", 0)
            "check_forget_code" -> users[p["mobile"]]?.takeIf { it.resetCode != "" && it.resetCode == p["code"] }?.let {
                it.resetChecked = true
                ok(it.resetCode.toInt(), "The code is correct")
            } ?: no("Wrong code", 0)
            "change_password" -> {
                val u = users[p["mobile"]]
                when {
                    u == null || !u.resetChecked -> no("Check the reset code first", nobody())
                    differ(p["password"], p["password_confirmation"]) -> no(MISMATCH, nobody())
                    else -> {
                        u.password = p["password"]!!
                        u.resetCode = ""
                        u.resetChecked = false
                        ok(userJson(u), "Password changed")
                    }
                }
            }
            "cities", "categories", "banks", "packages", "settings" -> ok(data[seg[0]])
            "contactUs" -> {
                messages += ContactMessage(p["mobile"].orEmpty(), p["name"].orEmpty(), p["message"].orEmpty())
                ok("", "Your message was sent")
            }
            "clientHome", "providerHome", "clientSearch", "providerSearch", "favourites" -> {
                if (me == null) return json(page(url, emptyList(), null, false, UNAUTHENTICATED))
                val word = p["search"].orEmpty()
                val category = if (seg[0].endsWith("Home")) id.takeIf { it != "all" }
                else p["category_id"]?.takeIf { it != "0" }
                val list = if (seg[0] == "favourites") favourites[me.id].orEmpty().mapNotNull { services[it] }
                else services.values.filter {
                    (category == null || "${it.categoryId}" == category) &&
                        (!seg[0].startsWith("provider") || it.ownerId == me.id) &&
                        (it.title.contains(word, true) || it.description.contains(word, true))
                }
                page(url, list, me)
            }
            else -> if (me == null) {
                when (seg[0]) {
                    "updateProfile", "changeOldPassword" -> no(UNAUTHENTICATED, nobody())
                    "singleService", "storeService", "updateService" -> noService(UNAUTHENTICATED)
                    "subscribePackage", "favouriteService", "deleteService" -> no(UNAUTHENTICATED, "")
                    else -> return MockResponse().setResponseCode(404)
                }
            } else withToken(seg[0], id, p, files, me) ?: return MockResponse().setResponseCode(404)
        }
        return json(answer)
    }

    private fun withToken(endpoint: String, id: String, p: Map<String, String>, files: List<FilePart>, me: User): Any? {
        val service = services[(if (endpoint == "updateService") p["service_id"] else id)?.toIntOrNull()]
        return when (endpoint) {
            "updateProfile" -> {
                val mobile = p["mobile"] ?: me.mobile
                if (mobile != me.mobile && users.containsKey(mobile)) return no(TAKEN, userJson(me))
                users.remove(me.mobile)
                me.name = p["name"] ?: me.name
                me.email = p["email"] ?: me.email
                me.mobile = mobile
                me.cityId = p["city_id"]?.toIntOrNull() ?: me.cityId
                files.firstOrNull()?.let { me.profileImage = baseUrl + "uploads/" + store(it) }
                users[mobile] = me
                ok(userJson(me), "Profile updated")
            }
            "changeOldPassword" -> when {
                me.password != p["old_password"] -> no("The current password is wrong", userJson(me))
                differ(p["new_password"], p["new_password_confirmation"]) -> no(MISMATCH, userJson(me))
                else -> {
                    me.password = p["new_password"]!!
                    ok(userJson(me), "Password changed")
                }
            }
            "subscribePackage" -> {
                val receipt = files.firstOrNull() ?: return no("Attach the transfer receipt", "")
                transfers += Transfer(
                    me.id, p["package_id"].orEmpty(), p["bank_id"].orEmpty(), p["bank_name"].orEmpty(),
                    p["amount"].orEmpty(), p["transfer_number"].orEmpty(), p["transfer_date"].orEmpty(),
                    p["transfer_owner"].orEmpty(), receipt.filename, receipt.bytes,
                )
                val msg = "Your transfer was received; the subscription starts once the administration confirms it"
                ok(msg, msg)
            }
            "favouriteService" -> {
                if (service == null) return no("Service not found", "")
                val mine = favourites.getOrPut(me.id) { LinkedHashSet() }
                if (mine.remove(service.id)) ok("removed", "Removed from favourites")
                else { mine += service.id; ok("added", "Added to favourites") }
            }
            "singleService" -> service?.let { ok(serviceJson(it, me)) } ?: noService("Service not found")
            "deleteService" -> {
                if (service == null || service.ownerId != me.id) return no("Service not found", "")
                services.remove(service.id)
                favourites.values.forEach { it.remove(service.id) }
                service.images.forEach { uploads.remove(it.name) }
                ok("", "Service deleted")
            }
            "storeService", "updateService" -> {
                if (me.type != "provider") return noService("Only providers can add services")
                val s = if (endpoint == "storeService") Service(++seq, me.id).also { services[it.id] = it }
                else service?.takeIf { it.ownerId == me.id } ?: return noService("Service not found")
                s.title = p["title"] ?: s.title
                s.description = p["description"] ?: s.description
                s.lat = p["lat"] ?: s.lat
                s.lng = p["lng"] ?: s.lng
                s.categoryId = p["category_id"]?.toIntOrNull() ?: s.categoryId
                s.cityId = p["city_id"]?.toIntOrNull() ?: s.cityId
                s.providerNumber = p["provider_number"] ?: s.providerNumber
                s.employeeNumber = p["employee_number"] ?: s.employeeNumber
                s.priceFrom = p["price_from"] ?: s.priceFrom
                s.priceTo = p["price_to"] ?: s.priceTo
                val deleted = p["deleted_images"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
                s.images.filter { it.id in deleted }.forEach { s.images.remove(it); uploads.remove(it.name) }
                files.forEach { s.images += ServiceImage(++seq, store(it)) }
                ok(serviceJson(s, me), if (endpoint == "storeService") "Service added" else "Service updated")
            }
            else -> null
        }
    }

    private fun register(p: Map<String, String>): Any {
        val mobile = p["mobile"].orEmpty()
        val type = p["type"].orEmpty()
        return when {
            mobile.isEmpty() || type !in listOf("client", "provider") -> no("Enter a mobile and a type", nobody())
            users.containsKey(mobile) -> no(TAKEN, nobody())
            differ(p["password"], p["password_confirmation"]) -> no(MISMATCH, nobody())
            else -> {
                val u = User(
                    ++seq, type, p["name"].orEmpty(), p["email"].orEmpty(), mobile, p["password"]!!,
                    p["city_id"]?.toIntOrNull() ?: 0, p["category_id"]?.toIntOrNull() ?: 0, code4(),
                )
                users[mobile] = u
                ok(userJson(u), "Registered: enter the activation code")
            }
        }
    }

    /** One page of PAGE_SIZE services (page is 1-based), with Laravel-style links and meta. */
    private fun page(url: HttpUrl, list: List<Service>, me: User?, value: Boolean = true, msg: String = ""): Any {
        val path = url.newBuilder().query(null).build().toString()
        val last = maxOf(1, (list.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val current = maxOf(1, url.queryParameter("page")?.toIntOrNull() ?: 1)
        val items = list.drop((current - 1) * PAGE_SIZE).take(PAGE_SIZE)
        val from = if (items.isEmpty()) null else (current - 1) * PAGE_SIZE + 1
        fun at(n: Int) = "$path?page=$n"
        val prev = if (current > 1) at(current - 1) else null
        val next = if (current < last) at(current + 1) else null
        // Laravel's paginator swaps runs of page links for a "..." entry once there are many
        // pages, but this list keeps a link for every page from 1 to last.
        val links = listOf(mapOf("active" to false, "label" to "&laquo; Previous", "url" to prev)) +
            (1..last).map { mapOf("active" to (it == current), "label" to "$it", "url" to at(it)) } +
            mapOf("active" to false, "label" to "Next &raquo;", "url" to next)
        return mapOf(
            "data" to items.map { serviceJson(it, me) },
            "links" to mapOf("first" to at(1), "last" to at(last), "next" to next, "prev" to prev),
            "meta" to mapOf(
                "current_page" to current, "from" to from, "last_page" to last, "links" to links, "path" to path,
                "per_page" to PAGE_SIZE, "to" to from?.let { it + items.size - 1 }, "total" to list.size,
            ),
            "value" to value, "msg" to msg,
        )
    }

    private fun userJson(u: User) = mapOf(
        "admin_accept" to u.adminAccept, "category_id" to u.categoryId, "city_id" to u.cityId,
        "city_name" to title("cities", u.cityId), "email" to u.email, "id" to u.id, "mobile" to u.mobile,
        "name" to u.name, "profile_image" to u.profileImage, "status" to u.status,
        "subscription_id" to u.subscriptionId,
        "inSubscribe" to u.inSubscribe, "end_subscription" to u.endSubscription, "token" to u.token, "type" to u.type,
        "verification_code" to u.verificationCode, "verification_status" to u.verificationStatus,
    )

    private fun nobody() = userJson(User(0, "", "", "", "", "", 0, 0, ""))

    private fun serviceJson(s: Service, me: User?) = mapOf(
        "category" to title("categories", s.categoryId), "category_id" to s.categoryId,
        "city" to title("cities", s.cityId), "city_id" to s.cityId, "description" to s.description,
        "employee_number" to s.employeeNumber, "id" to s.id,
        "images" to s.images.map { mapOf("id" to it.id, "image" to baseUrl + "uploads/" + it.name) },
        "is_favourite" to (me != null && favourites[me.id]?.contains(s.id) == true), "lat" to s.lat, "lng" to s.lng,
        "owner_name" to (users.values.find { it.id == s.ownerId }?.name ?: ""), "price_from" to s.priceFrom,
        "price_to" to s.priceTo, "provider_number" to s.providerNumber, "title" to s.title,
    )

    private fun title(list: String, id: Int) =
        data[list].asJsonArray.map { it.asJsonObject }.find { it["id"].asInt == id }?.get("title")?.asString ?: ""

    private fun store(f: FilePart): String {
        val name = "${++seq}_" + f.filename.replace(Regex("[^A-Za-z0-9._-]"), "_")
        uploads[name] = f.bytes
        return name
    }

    private fun ok(data: Any?, msg: String = "") = mapOf("data" to data, "value" to true, "msg" to msg)
    private fun no(msg: String, data: Any?) = mapOf("data" to data, "value" to false, "msg" to msg)
    private fun noService(msg: String) = no(msg, serviceJson(Service(0, 0), null))
    private fun differ(password: String?, confirmation: String?) = password.isNullOrEmpty() || password != confirmation
    private fun json(body: Any) =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    // not kotlin.random: its first use probes android.os.Build, which in a plain JVM with android-all on the
    // class path leaves Build broken for later Robolectric tests
    private fun code4() = ThreadLocalRandom.current().nextInt(1000, 10000).toString()
    private fun newToken() = UUID.randomUUID().toString().replace("-", "")
}
