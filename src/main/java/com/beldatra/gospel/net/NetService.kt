/*
 * Builds the Retrofit interfaces the app talks through: one ServiceApi for the main API host, and
 * a VPNApi aimed at whichever proxy node AppSession holds at the moment. Both clients share the
 * same timeouts, the Encrypt and Decrypt interceptors and a certificate pinner. They differ in
 * their first interceptor, in the host check and in the pin pattern. The "gospel.api" system
 * property steers both: it replaces the API base outright and lends its scheme and port to node
 * URLs.
 */
package com.beldatra.gospel.net

import app.net.crypto.DecryptInterceptor
import app.net.crypto.EncryptInterceptor
import app.net.crypto.HeaderInterceptor
import app.net.crypto.JsonAuthInterceptor
import app.notification.AppSession
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetService {

    /**
     * The one address setting: the system property "gospel.api" holds the API base URL, e.g.
     * "http://127.0.0.1:8080/". The VPN node URL takes its scheme and port from the same setting.
     * Unset, today's addresses apply (the API host, and https on port 5555 for nodes).
     */
    private val apiSetting: String?
        get() = System.getProperty("gospel.api")

    private fun nodeBaseUrl(ip: String): String {
        val setting = apiSetting?.toHttpUrl() ?: return "https://${ip}:5555"
        return "${setting.scheme}://${ip}:${setting.port}"
    }


    /**
     * Built on first access only, so the gospel.api value read at that moment holds for the rest
     * of the process; later changes to the property still reach node URLs, which reread it each
     * time.
     */
    val serviceApi: ServiceApi by lazy {
        buildServiceApi()
    }
    /**
     * Retrofit instances keyed "ip:port"; buildVPNApi clears the map before each insert, so it
     * never holds more than one node.
     */
    private val vpnServiceMap = mutableMapOf<String, Retrofit>()
    /**
     * Rebuilt on every read, so it follows AppSession.proxyInfo as the node changes and throws
     * when no node is set; callers that keep the returned proxy keep the old node.
     */
    val vpnApi: VPNApi
        get() = buildVPNApi()

    /**
     * OkHttp runs application interceptors in the order added on the way out and in reverse on the
     * way back: Header, Encrypt, Decrypt for requests, then Decrypt, Encrypt, Header for
     * responses.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            addInterceptor(HeaderInterceptor())
            addInterceptor(EncryptInterceptor())
            addInterceptor(DecryptInterceptor())
            certificatePinner(buildPinner())
        }.build()
    }

    /**
     * Both entries share one host pattern, so a server chain that matches either pin passes for
     * hosts under that pattern.
     */
    private fun buildPinner(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        val domainOfficialE = "*.service.example"
        val shaArrayOfficialE = arrayOf(
            "sha256/RSzM+6NtDrDKd9HBML0NzwyExmgPHARXOR3z70sqTdw=",
        )
        shaArrayOfficialE.forEach {
            builder.add(domainOfficialE, it)
        }
        val domainOfficialE0 = "*.service.example"
        val shaArrayOfficialE0 = arrayOf(
            "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=",
        )
        shaArrayOfficialE0.forEach {
            builder.add(domainOfficialE0, it)
        }
        return builder.build()
    }

    private fun buildServiceApi(): ServiceApi {
        return Retrofit.Builder()
            .baseUrl(apiSetting ?: "https://api.service.example")
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ServiceApi::class.java)
    }

    private fun buildVPNApi(): VPNApi {
        val node =
            AppSession.proxyInfo ?: throw NullPointerException("当前代理节点数据为空")
        val key = "${node.ip}:${node.port}"
        // Cache hit: the same node reuses its Retrofit instance and client, and only a fresh
        // interface proxy is made below.
        val retrofit = if (vpnServiceMap[key] != null) {
            vpnServiceMap[key]!!
        } else {
            val newApi = Retrofit.Builder()
                .baseUrl(nodeBaseUrl(node.ip))
                .client(buildVPNClient(node.ip))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
            // Clearing first drops the previous node's Retrofit, so switching nodes back and forth
            // builds a new client each time.
            vpnServiceMap.clear()
            vpnServiceMap[key] = newApi
            newApi
        }
        return retrofit.create(VPNApi::class.java)
    }

    /**
     * buildVPNApi always passes the node IP here, so the pins are bound to that address.
     */
    private fun buildVPNClient(pattern: String = ""): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            // Nodes are reached by IP; trust is enforced by the certificate pins below
            hostnameVerifier { _, _ -> true }
            // JsonAuthInterceptor takes the first slot that HeaderInterceptor holds in the API
            // client, so node requests pass through it before encryption.
            addInterceptor(JsonAuthInterceptor())
            addInterceptor(EncryptInterceptor())
            addInterceptor(DecryptInterceptor())
            certificatePinner(buildVPNPinner(pattern))
        }.build()
    }

    private fun buildVPNPinner(pattern: String): CertificatePinner {
        val builder = CertificatePinner.Builder()
        val domainOfficialE = pattern
        val shaArrayOfficialE = arrayOf(
            "sha256/RSzM+6NtDrDKd9HBML0NzwyExmgPHARXOR3z70sqTdw=",
        )
        shaArrayOfficialE.forEach {
            builder.add(domainOfficialE, it)
        }
        val domainOfficialE0 = pattern
        val shaArrayOfficialE0 = arrayOf(
            "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=",
        )
        shaArrayOfficialE0.forEach {
            builder.add(domainOfficialE0, it)
        }
        return builder.build()
    }

}
