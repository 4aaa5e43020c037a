"""The customer's account on the shop's backend: the profile of the session's customer (a guest's
has only its authType). An unknown or expired session answers 401."""
from server import error, route
from sessions import profile, session_of


@route("GET", r"/customer-service/profile")
def get_profile(req):
    session = session_of(req)
    if session is None:
        return error(401, "Sesión expirada")
    return profile(session["customer"])
