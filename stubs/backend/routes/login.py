"""Login and session of the shop's backend: login (the app sends email and password encrypted),
guest login, logout, change password; each login answers the profile and a session cookie. A login
made in a guest's session carries that session's basket into the new one.
/shopping-basket-service/session answers 401 to an unknown session (what the app renews)."""
from routes.basket import BASKETS
from server import Reply, error, route
from sessions import close_session, decrypt, find_user, open_session, profile, session_of


def opened(customer, guest=None):
    sid, cookie = open_session(customer)
    if guest and guest["customer"] is None and guest["id"] in BASKETS:
        BASKETS[sid] = BASKETS.pop(guest["id"])
    return Reply(profile(customer), headers={"Set-Cookie": cookie})


@route("POST", r"/customer-service/login")
def login(req):
    body = req.json or {}
    email, password = decrypt(body.get("username") or ""), decrypt(body.get("password") or "")
    user = email and find_user(email=email.strip().lower())
    if not user or user["password"] != password:
        return error(400, "Correo o contraseña incorrectos")
    return opened(user, session_of(req))


@route("POST", r"/customer-service/login/guest")
def guest_login(req):
    return opened(None)


@route("POST", r"/customer-service/logout")
def logout(req):
    close_session(req)
    return {}


@route("PUT", r"/customer-service/password")
def change_password(req):
    session = session_of(req)
    if session is None:
        return error(401, "Sesión expirada")
    user, body = session["customer"], req.json or {}
    if user is None or user["password"] != body.get("oldPassword"):
        return error(400, "La contraseña actual no es correcta")
    if len(body.get("newPassword") or "") < 6:
        return error(400, "La nueva contraseña debe tener al menos 6 caracteres")
    user["password"] = body["newPassword"]
    return {}


@route("GET", r"/shopping-basket-service/session")
def basket_session(req):
    session = session_of(req)
    if session is None:
        return error(401, "Sesión expirada")
    return {"guest": session["customer"] is None}
