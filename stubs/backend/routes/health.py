"""GET /stub/health: answers once the stand-in is up."""
from server import route


@route("GET", r"/stub/health")
def health(req):
    return {"status": "up"}
