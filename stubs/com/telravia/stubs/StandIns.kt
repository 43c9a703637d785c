// The stand-in servers started together (see README "Stand-ins"): the chat gateway, the CRM server
// that reports it in its settings (and whose orders fill the gateway's order cards), and the SSO
// sign-in host in front of that CRM. The start command and the tests start them with
// StandIns.start() and type `crm.host` as the CRM address.
package com.telravia.stubs

import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.mg.MgServer
import com.telravia.stubs.sso.SsoServer

class StandIns private constructor(val crm: CrmServer, val mg: MgServer, val sso: SsoServer) {

    fun shutdown() {
        sso.shutdown()
        crm.shutdown()
        mg.shutdown()
    }

    companion object {
        fun start(): StandIns {
            val mg = MgServer().start()
            val crm = CrmServer(mgSettings = mg::settingsFor).start()
            mg.crm = crm.store
            val sso = SsoServer(crm).start()
            return StandIns(crm, mg, sso)
        }
    }
}
